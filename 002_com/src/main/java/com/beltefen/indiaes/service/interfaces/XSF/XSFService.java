package com.beltefen.indiaes.service.interfaces.XSF;

import com.beltefen.indiaes.service.interfaces.XentryService;

/**
 * This class the required service for XSF calls
 * 
 */
public interface XSFService extends XentryService {

    /**
     * Ids are not consecutive: no constant here takes 1 or 3.
     */
    public static final int SWINFO_XD = 0;
    public static final int SWINFO_DAS = 2;
    public static final int SWINFO_XENTRY = 4;

    public void executeXSFCall(int swInfoId);

}
