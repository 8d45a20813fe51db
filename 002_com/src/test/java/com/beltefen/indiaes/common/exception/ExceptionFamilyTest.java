/*
 * Tests the service exception family: an id, a message, a parameter array and a cause. The first
 * test shows that parameters are taken at construction, can be extended and are printed together
 * with the cause. The second test shows how null parameters are handled and which subclasses set
 * their id themselves.
 */
package com.beltefen.indiaes.common.exception;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltefen.indiaes.iframe.vehiclecontext.fin.exception.FinDecodingExtensionException;
import com.beltefen.indiaes.service.interfaces.FDOKService.FDOKServiceException;
import com.beltefen.indiaes.service.interfaces.XDC.XDCAuthenticationServiceException;
import com.beltefen.indiaes.service.interfaces.XDC.XDCServiceException;
import com.beltefen.indiaes.service.interfaces.XDC.XDCTimeoutServiceException;
import com.beltefen.indiaes.service.interfaces.browser.BrowserServiceException;
import com.beltefen.indiaes.service.interfaces.ewanet.EWANETServiceIDs;
import com.beltefen.indiaes.service.interfaces.ewanet.WISNETServiceException;
import com.beltefen.indiaes.service.web.WebServiceException;
import com.beltefen.indiaes.service.web.WebServiceExceptionIDs;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeoutException;

import org.junit.jupiter.api.Test;

class ExceptionFamilyTest {

    /** A service failure carries its id, its parameters and its cause, and prints both traces. */
    @Test
    void carriesIdParamsAndCause() {
        IllegalStateException cause = new IllegalStateException("socket closed");
        Object[] params = {"TIPS", 42};
        WebServiceException e = new WebServiceException(WebServiceExceptionIDs.WEB_03X, "fetch failed", params, cause);
        // Changing the caller's array afterwards doesn't change the exception's parameters, as the
        // assertion on getParams shows.
        params[0] = "changed";
        // addParam appends and keeps null as an element, unlike a null passed to the constructor.
        e.addParam(null);
        assertEquals("INDIAES.TIPSSERVICE.03X", e.getId());
        assertEquals("fetch failed", e.getMessage());
        assertArrayEquals(new Object[] {"TIPS", 42, null}, e.getParams());
        assertSame(cause, e.getCause());
        StringWriter out = new StringWriter();
        // The printed trace includes the cause's message as well as the exception's own.
        e.printStackTrace(new PrintWriter(out));
        assertTrue(out.toString().contains("fetch failed"));
        assertTrue(out.toString().contains("socket closed"));
    }

    @Test
    void nullParamsAreDroppedAndSubclassesFixTheirIds() {
        // A single null vararg and a null array both give an empty parameter array.
        assertArrayEquals(new Object[0], new WISNETServiceException(EWANETServiceIDs.EWANET_01X, "m", (Object) null).getParams());
        assertArrayEquals(new Object[0], new BrowserServiceException("id", "m", (Object[]) null).getParams());
        TimeoutException timeout = new TimeoutException();
        XDCTimeoutServiceException t = new XDCTimeoutServiceException("slow", timeout);
        // The timeout subclass sets ERR_TIMEOUT itself and keeps the given cause.
        assertEquals(XDCServiceException.ERR_TIMEOUT, t.getId());
        assertSame(timeout, t.getCause());
        // The authentication subclass sets ERR_AUTHENTICATION from a message alone.
        assertEquals(XDCServiceException.ERR_AUTHENTICATION, new XDCAuthenticationServiceException("who").getId());
        assertEquals("", new FDOKServiceException("fdok").getId());
        // Argument order here is cause, then id, then message.
        FinDecodingExtensionException fin = new FinDecodingExtensionException(timeout, "FIN.1", "no layer");
        assertEquals("FIN.1", fin.getId());
        assertSame(timeout, fin.getCause());
    }
}
