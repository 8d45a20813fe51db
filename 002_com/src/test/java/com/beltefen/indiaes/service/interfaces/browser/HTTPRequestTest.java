/*
 * Tests that HTTPRequest turns its parameters into raw, URL-encoded and HTML-quoted data and
 * builds a query URL from the encoded form.
 */
package com.beltefen.indiaes.service.interfaces.browser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.UnsupportedCharsetException;

import org.junit.jupiter.api.Test;

class HTTPRequestTest {

    /** Parameters become request data, quoted data and a query URL. */
    @Test
    void buildsDataAndQueryUrl() {
        HTTPRequest request = new HTTPRequest(new HTTPRequestParameter[] {
                new HTTPRequestParameter("fin", "XYZ 123"), new HTTPRequestParameter("q", "a&b<\"c\">")});
        assertEquals(HTTPRequest.HTTP_POST, request.getMethod());
        assertEquals("fin=XYZ 123&q=a&b<\"c\">", request.getHTTPRequestData());
        // Space becomes '+', while &, <, " and > are percent-encoded.
        assertEquals("fin=XYZ+123&q=a%26b%3C%22c%22%3E", request.getEncodedHTTPRequestData());
        // The quoted form uses decimal references for &, <, " and > and leaves spaces as they are.
        assertEquals("fin=XYZ 123&q=a&#38;b&#60;&#34;c&#34;&#62;", request.getQuotedHTTPRequestData());
        assertEquals("http://h/p?fin=XYZ+123&q=a%26b%3C%22c%22%3E", request.getUrlWithQueryParams("http://h/p"));
        // An existing query is replaced, not extended.
        assertEquals("http://h/p?fin=XYZ+123&q=a%26b%3C%22c%22%3E", request.getUrlWithQueryParams("http://h/p?old=1"));
    }

    @Test
    void singleParametersAndSeparators() {
        // The first character separates the URL from the data, the second separates the
        // parameters.
        HTTPRequest request = new HTTPRequest('#', ';');
        // With no parameters the URL gets no separator.
        assertEquals("http://h/p", request.getUrlWithQueryParams("http://h/p"));
        // An encoded parameter is stored decoded and encoded again on request.
        request.addEncodedParameter(new HTTPRequestParameter("a%20b", "x+y"));
        request.addParameter(new HTTPRequestParameter("k", "<v>"));
        assertEquals("a b", request.getParameter(0).getName());
        assertEquals("x y", request.getParameter(0).getValue());
        assertEquals("a+b", request.getEncodedParameter(0).getName());
        assertEquals("&#60;v&#62;", request.getQuotedParameter(1).getValue());
        assertEquals("<v>", request.getParameter(1).getValue());
        assertEquals("a+b=x+y;k=%3Cv%3E", request.getEncodedHTTPRequestData());
        assertEquals("http://h/p#a+b=x+y;k=%3Cv%3E", request.getUrlWithQueryParams("http://h/p"));
        assertEquals(2, request.getParameters().size());
        // getParameters returns a list that can't be modified.
        assertThrows(UnsupportedOperationException.class, () -> request.getParameters().clear());
    }

    @Test
    void encodingMustBeSupported() {
        HTTPRequest request = new HTTPRequest(new HTTPRequestParameter("n", "\u00e4"));
        request.setEncoding("ISO-8859-1");
        // With ISO-8859-1, ä is the single byte E4.
        assertEquals("n=%E4", request.getEncodedHTTPRequestData());
        assertThrows(UnsupportedCharsetException.class, () -> request.setEncoding("no-such-charset"));
        // A rejected charset leaves the previous encoding in place.
        assertEquals("ISO-8859-1", request.getEncoding());
        assertEquals("", new HTTPRequest().getEncodedHTTPRequestData());
    }
}
