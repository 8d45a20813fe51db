package com.beltefen.indiaes.service.interfaces.httpclient;

import com.beltefen.indiaes.iframe.auth.exceptions.AuthenticationFailedException;
import com.beltefen.indiaes.service.interfaces.HttpService;
import com.beltefen.indiaes.service.interfaces.XentryService;
import com.beltefen.indiaes.service.interfaces.browser.LocationModificationListener;
import com.pelrelix.ds.util.ApplicationLogger;

import jakarta.xml.soap.MessageFactory;
import jakarta.xml.soap.MimeHeaders;
import jakarta.xml.soap.SOAPException;
import jakarta.xml.soap.SOAPMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.HttpHost;
import org.apache.http.auth.Credentials;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Adds request execution and SOAP messaging to the HTTP service contract.
 */
public interface HttpClientService extends XentryService, HttpService {

    @Deprecated
    public void setProxy(String proxyIP, int proxyPort,
                         String username, String password);

    /**
     * Credentials apply to the given host scope only.
     */
    public void setAuthentication(HttpHost scope, Credentials credentials);

    /**
     * Prepares and executes the given {@link HttpUriRequest} using the
     * specified context and {@link AuthenticationListener}.
     *
     * @param request This is an interface for an HTTP request that can be sent to the server as one
     *                piece of an HTTP transaction.
     * @return A response is typically obtained by executing a request using a HTTPClient instance.
     * @throws IOException                     in case of a problem or the connection was aborted
     * @throws AuthenticationFailedException   authentication failed
     * @throws HttpClientException             unexpected/unspecified error
     */
    public CloseableHttpResponse execute(HttpUriRequest request) throws IOException,
            AuthenticationFailedException, HttpClientException;

    /**
     * Prepares and executes the given {@link HttpUriRequest} using the
     * specified context and {@link AuthenticationListener}.
     *
     * @param request This is an interface for an HTTP request that can be sent to the server as one
     *                piece of an HTTP transaction.
     * @param timeout Blocking timeout for establishing connection, gathering response, processing, and
     *                sending of the response. Note that the communication will not be interrupted the
     *                request processing may start during the processing. Value 0 means no timeout.
     * @return A response is typically obtained by executing a request using a HTTPClient instance.
     * @throws IOException                     in case of a problem or the connection was aborted
     * @throws AuthenticationFailedException   authentication failed
     * @throws HttpClientException             unexpected/unspecified error
     */
    public CloseableHttpResponse execute(HttpUriRequest request, int timeout) throws IOException,
            AuthenticationFailedException, HttpClientException;

    /**
     * Prepares and executes the given {@link HttpUriRequest} using the
     * specified context and {@link AuthenticationListener}.
     *
     * @param request       This is an interface for an HTTP request that can be sent to the server as one
     *                      piece of an HTTP transaction.
     * @param postListeners the post execute action called (in same thread) after the response has been successfully
     *                      read or the errors occurs. The listener allows to monitor the result of the call and adopt
     *                      some response without instantiating and providing additional {@link HttpClientContext}.
     * @return A response is typically obtained by executing a request using a HTTPClient instance.
     * @throws IOException                     in case of a problem or the connection was aborted
     * @throws AuthenticationFailedException   authentication failed
     * @throws HttpClientException             unexpected/unspecified error
     */
    public CloseableHttpResponse execute(HttpUriRequest request, PostExecuteHandler postListeners) throws IOException,
            AuthenticationFailedException, HttpClientException;

    /**
     * Prepares and executes the given {@link HttpUriRequest} using the
     * specified context and {@link AuthenticationListener}.
     *
     * @param request       This is an interface for an HTTP request that can be sent to the server as one
     *                      piece of an HTTP transaction.
     * @param postListeners the post execute action called (in same thread) after the response has been successfully
     *                      read or the errors occurs. The listener allows to monitor the result of the call and adopt
     *                      some response without instantiating and providing additional {@link HttpClientContext}.
     * @param timeout       Blocking timeout for establishing connection, gathering response, processing, and
     *                      sending of the response. Note that the communication will not be interrupted the
     *                      request processing may start during the processing. Value 0 means no timeout.
     * @return A response is typically obtained by executing a request using a HTTPClient instance.
     * @throws IOException                     in case of a problem or the connection was aborted
     * @throws AuthenticationFailedException   authentication failed
     * @throws HttpClientException             unexpected/unspecified error
     */
    public CloseableHttpResponse execute(HttpUriRequest request, PostExecuteHandler postListeners, int timeout)
            throws IOException, AuthenticationFailedException, HttpClientException;

    /**
     * Prepares and executes the given {@link HttpUriRequest} using the default context.
     * The authorization failure cause the connection reset and throws {@link AuthenticationFailedException}.
     *
     * @param request the HTTP request which shall be sent to the server
     * @return the response of the server
     * @throws IOException                   any issue on communication level
     * @throws HttpClientException           the strategy (context) provided at instantiating {@link HttpClientService}
     */
    public CloseableHttpResponse executeBasic(HttpUriRequest request) throws IOException, HttpClientException;

    /**
     * Sends {@link SOAPMessage} using {@link org.apache.http.client.methods.HttpPost} to desired address.
     *
     * @param request the SOAP request.
     * @param address the URL (containing protocol, host name and path).
     * @return the SOAP response.
     * @throws HttpClientSoapException
     */
    public SOAPMessage sendSoapMessage(SOAPMessage request, String address) throws HttpClientSoapException;

    /**
     * Sends {@link SOAPMessage} using {@link org.apache.http.client.methods.HttpPost} to desired address.
     *
     * @param request the SOAP request.
     * @param address the URL (containing protocol, host name and path).
     * @param timeout the connection/socket timeout.
     * @return the SOAP response.
     * @throws HttpClientSoapException
     */
    public SOAPMessage sendSoapMessage(SOAPMessage request, String address, int timeout)
            throws HttpClientSoapException;

    /**
     * Redeclared from HttpService so both inherited contracts resolve to one method.
     */
    @Override
    public void addLocationListener(LocationModificationListener listener);

    @Override
    public void removeLocationListener(LocationModificationListener listener);

    /**
     * Serialises the SOAP part to XML text. It returns whatever was written, which may be empty or
     * partial if an error occurs.
     */
    public static String soapMessageToXml(SOAPMessage soapMessage, ErrorListener soapSourceListener)
            throws TransformerException {
        StringWriter sw = new StringWriter();
        // A transformer without a stylesheet copies the source unchanged. A configuration failure
        // here is not caught and reaches the caller.
        Transformer tf = TransformerFactory.newInstance().newTransformer();
        // With no listener given, the transformer keeps its default error listener.
        if (soapSourceListener != null) {
            tf.setErrorListener(soapSourceListener);
        }

        try {
            tf.transform(soapMessage.getSOAPPart().getContent(), new StreamResult(sw));
        } catch (SOAPException ex) {
            // Logged and not rethrown, so the caller gets an empty string instead of an exception.
            ApplicationLogger.getLogger(HttpClientService.class).error("XENTRY.SERVICES.0007",
                    "Can't obtain SOAP source. ", ex);
        } catch (TransformerException ex) {
            // transformation errors are ignored; whatever was written so far is returned
        }
        // The caller cannot tell a failed conversion from an empty message by the result alone.
        return sw.toString();
    }

    public static SOAPMessage getSoapMessage(InputStream input) throws HttpClientSoapException {
        try {
            // A new factory is created on every call.
            MessageFactory factory = MessageFactory.newInstance();
            // No MIME headers are passed, so the message is built from the stream alone. The
            // stream is not closed here, so the caller still owns it.
            return factory.createMessage(new MimeHeaders(), input);
        } catch (IOException | SOAPException ex) {
            // Marked as not a communication error, because the bytes arrived and only parsing them
            // failed.
            throw new HttpClientSoapException("Error during the processing SOAP response.", ex, false);
        }
    }

}
