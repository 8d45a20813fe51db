package com.beltefen.indiaes.service.interfaces.XDC;

import com.beltefen.indiaes.common.exception.AbstractException;

/**
 * Base of the XDC exceptions. Codes are "INDIAES.XDC." followed by a two-digit number and "X",
 * running from 01X to 14X, and each constant holds a distinct value. Subclasses fix one code each;
 * for example, XDCTimeoutServiceException always uses ERR_TIMEOUT (10X).
 */
public class XDCServiceException extends AbstractException {

    /**
     * Error id if the xdc service is not initialized.
     */
    public static final String ERR_NOT_INITIALIZED = "INDIAES.XDC.01X";
    /**
     * Error id if there was an error in parsing the xml.
     */
    public static final String ERR_PARSING_XML = "INDIAES.XDC.02X";
    /**
     * Error id if there was an error in validating the xml.
     */
    public static final String ERR_VALIDATING_XML = "INDIAES.XDC.03X";
    /**
     * Error id if the xml data can not be put into the the short test
     * container.
     */
    public static final String ERR_WRITING_SHORTTEST = "INDIAES.XDC.04X";
    /**
     * Error id if GetJob is called in offline mode.
     */
    public static final String ERR_GETJOB_IN_OFFLINEMODE = "INDIAES.XDC.05X";
    /**
     * Error id if the xdc call happens in online mode.
     */
    public static final String ERR_ONLINE_MODE = "INDIAES.XDC.06X";
    /**
     * Error id if there was an authentication exception in the xdc service.
     */
    public static final String ERR_AUTHENTICATION = "INDIAES.XDC.07X";
    
    /**
     * Error id if the xdc service response is not parseable.
     */
    public static final String ERR_RESPONSE_PARSING = "INDIAES.XDC.08X";
    
    /**
     * Error id if the xdc service registered in the container is not found.
     */
    public static final String ERR_SERVICE_NOTFOUND = "INDIAES.XDC.09X";
    
    /**
     * Error id if a timeout occurs.
     */
    public static final String ERR_TIMEOUT = "INDIAES.XDC.10X";
    
    /**
     * Error id if an I/O error occurs.
     */
    public static final String ERR_IOEXCEPTION = "INDIAES.XDC.11X";
    
    /**
     * Error id if the response has a error specified inside.
     */
    public static final String ERR_ERROR_RETURNED = "INDIAES.XDC.12X";
    
    /**
     * Error id if the response has a error from the httpclient.
     */
    public static final String ERR_HTTPCLIENT = "INDIAES.XDC.13X";
    
    /**
     * Error id if there was an error while ziping the xml result data.
     */
    public static final String ERR_ZIPPING_RESULT = "INDIAES.XDC.14X";
    
    /**
     * Create a exception from the given parameter.
     * 
     * @param errorCode
     *            the error Code
     * @param shortDesc
     *            the short description
     * @param cause
     *            the cause of the exception
     */
    public XDCServiceException(String errorCode, String shortDesc, Throwable cause) {
        // Keeps the cause so the underlying failure stays in the exception chain.
        super(errorCode, shortDesc, cause);
    }
    
    /**
     * Create a exception from the given parameter.
     * 
     * @param errorCode
     *            the error Code
     * @param shortDesc
     *            the short description
     */
    public XDCServiceException(String errorCode, String shortDesc) {
        super(errorCode, shortDesc);
    }

}
