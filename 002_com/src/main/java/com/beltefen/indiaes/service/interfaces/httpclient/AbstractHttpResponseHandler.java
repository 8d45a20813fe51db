package com.beltefen.indiaes.service.interfaces.httpclient;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * Base for response handlers that split handling on the HTTP status code.
 */
public abstract class AbstractHttpResponseHandler<T> implements ResponseHandler<T> {

    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        // Only exactly 200 counts as OK. Other success codes such as 201 or 204 go to
        // handleNotOkResponse.
        if (response.getStatusLine().getStatusCode() == 200) {
            return handleOkResponse(response);
        } else {
            return handleNotOkResponse(response);
        }
    }

    /**
     * The method handle responses with {@code response.getStatusLine().getStatusCode()} equals to  {@code  200}. The
     * {@link IOException} may be handled by the underlying layer. The {@link HttpResponse#getEntity()} will be closed
     * after this method call.
     *
     * @param response Response of the HTTP communication.
     * @return Parsed value.
     * @throws IOException handle error similar way as for all other
     */
    public abstract T handleOkResponse(HttpResponse response) throws IOException;

    /**
     * The method handle responses with {@code response.getStatusLine().getStatusCode()} different from  {@code  200}.
     * The {@link IOException} may be handled by the underlying layer. The {@link HttpResponse#getEntity()} will be
     * closed after this method call.
     *
     * @param response Response of the HTTP communication.
     * @return Parsed value.
     * @throws IOException handle error similar way as for all other
     */
    public abstract T handleNotOkResponse(HttpResponse response) throws IOException;

}
