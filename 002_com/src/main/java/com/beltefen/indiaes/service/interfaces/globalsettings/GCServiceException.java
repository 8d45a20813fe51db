/*
 * Exception for the GC service, carrying a product code, a short description, optional extra data
 * and an optional cause. All six constructors forward their arguments unchanged to
 * XentryServiceException. GCS_01X and GCS_02X are the product codes this class defines.
 */
package com.beltefen.indiaes.service.interfaces.globalsettings;

import com.beltefen.indiaes.service.interfaces.XentryServiceException;

public class GCServiceException extends XentryServiceException {

    /**
     * Given if the Engine file content is corrupted.
     */
    public static final String GCS_01X = "INDIAES.GCSERVICE.01X";

    /**
     * Given if values are wrong in the interface.
     */
    public static final String GCS_02X = "INDIAES.GCSERVICE.02X";

    public GCServiceException(String productCode, String shortDescription, Object extra, Throwable cause) {
        super(productCode, shortDescription, extra, cause);
    }

    public GCServiceException(String productCode, String shortDescription, Object extra) {
        super(productCode, shortDescription, extra);
    }

    /**
     * An array argument selects this overload rather than the single Object one. A bare null as
     * third argument matches both Object[] and Throwable, so Java rejects such a call as
     * ambiguous.
     */
    public GCServiceException(String productCode, String shortDescription, Object[] extra, Throwable cause) {
        super(productCode, shortDescription, extra, cause);
    }

    public GCServiceException(String productCode, String shortDescription, Object[] extra) {
        super(productCode, shortDescription, extra);
    }

    public GCServiceException(String productCode, String shortDescription, Throwable cause) {
        super(productCode, shortDescription, cause);
    }

    public GCServiceException(String productCode, String shortDescription) {
        super(productCode, shortDescription);
    }

}
