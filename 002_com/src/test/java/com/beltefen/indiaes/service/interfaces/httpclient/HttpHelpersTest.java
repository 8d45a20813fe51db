/*
 * Tests the HTTP and SOAP helpers. It parses a SOAP envelope from a stream and writes it back as
 * XML, and it checks how a response handler splits answers between its OK and not-OK branches. It
 * also reads a response body once and buffered, and it checks that an unreadable SOAP stream
 * counts as a processing error rather than a communication error. All responses are built in
 * memory by response(), so no network is involved.
 */
package com.beltefen.indiaes.service.interfaces.httpclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.xml.soap.SOAPMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.jupiter.api.Test;

class HttpHelpersTest {

    private static final String ENVELOPE = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<soap:Body><getTopic xmlns=\"urn:tips\"><id>4711</id></getTopic></soap:Body></soap:Envelope>";

    /**
     * The entity is an InputStreamEntity, which is not repeatable, so its body can be consumed
     * only once; a null body leaves the response without an entity.
     */
    private static HttpResponse response(int status, String body) {
        HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, status, "status");
        if (body != null) {
            response.setEntity(new InputStreamEntity(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)),
                    ContentType.TEXT_PLAIN.withCharset(StandardCharsets.UTF_8)));
        }
        return response;
    }

    /** A SOAP answer is parsed from its stream and written back as XML; a response is handled by its status. */
    @Test
    void parsesSoapAndHandlesResponses() throws Exception {
        SOAPMessage message = HttpClientService.getSoapMessage(
                new ByteArrayInputStream(ENVELOPE.getBytes(StandardCharsets.UTF_8)));
        assertEquals("4711", message.getSOAPBody().getElementsByTagNameNS("urn:tips", "id").item(0).getTextContent());
        String xml = HttpClientService.soapMessageToXml(message, null);
        assertTrue(xml.contains("<getTopic xmlns=\"urn:tips\"><id>4711</id></getTopic>"), xml);

        AbstractHttpResponseHandler<String> handler = new AbstractHttpResponseHandler<String>() {
            @Override
            public String handleOkResponse(HttpResponse response) throws IOException {
                return "ok:" + HttpResponseSupport.getResponseBodyAsString(response, false);
            }

            @Override
            public String handleNotOkResponse(HttpResponse response) {
                return "not ok:" + response.getStatusLine().getStatusCode();
            }
        };
        // Only 200 reaches handleOkResponse: 204 counts as not OK although it is a success code,
        // and so does 500 even though it has a body. The é checks that the UTF-8 body is decoded
        // with the entity's charset.
        assertEquals("ok:h\u00e9llo", handler.handleResponse(response(200, "h\u00e9llo")));
        assertEquals("not ok:204", handler.handleResponse(response(204, null)));
        assertEquals("not ok:500", handler.handleResponse(response(500, "boom")));
    }

    @Test
    void bodyCanBeReadAgainOnlyWhenBuffered() throws IOException {
        HttpResponse buffered = response(200, "body");
        // With buffering on, the second read returns the same text instead of an empty one.
        assertEquals("body", HttpResponseSupport.getResponseBodyAsString(buffered, true));
        assertEquals("body", HttpResponseSupport.getResponseBodyAsString(buffered, true));
        HttpResponse once = response(200, "body");
        assertEquals("body", HttpResponseSupport.getResponseBodyAsString(once, false));
        // Without buffering the stream is already drained, so the second read gives an empty
        // string rather than null.
        assertEquals("", HttpResponseSupport.getResponseBodyAsString(once, false));
        // A response with no entity gives null, even when buffering is asked for.
        assertNull(HttpResponseSupport.getResponseBodyAsString(response(200, null), true));
        HttpResponse latin = response(200, null);
        // The charset comes from the entity's content type, so the single ISO-8859-1 byte for ä
        // decodes back to ä.
        latin.setEntity(new StringEntity("\u00e4", ContentType.create("text/plain", StandardCharsets.ISO_8859_1)));
        assertEquals("\u00e4", HttpResponseSupport.getResponseBodyAsString(latin, false));
    }

    @Test
    void badSoapIsAProcessingError() {
        // The stream throws on its first read, and getSoapMessage is expected to wrap that failure
        // in HttpClientSoapException.
        HttpClientSoapException e = assertThrows(HttpClientSoapException.class, () -> HttpClientService
                .getSoapMessage(new java.io.InputStream() {
                    @Override
                    public int read() throws IOException {
                        throw new IOException("reset");
                    }
                }));
        assertFalse(e.isCommunicationError());
    }
}
