/*
 * Lists the reasons for the error state of the ASC, each with a fixed XD code string. Each reason
 * also maps to a numeric resource id, and getMessageModel combines that id with class id 5353 to
 * build a localized message. Both the codes and the resource ids follow declaration order starting
 * at 1.
 */
package com.beltefen.indiaes.service.interfaces.asc;

import com.pelrelix.ds.gradex.message.MessageModel;
import com.pelrelix.ds.gradex.message.ResMessageWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * reasons for the EU-ERROR state of the ASC
 *
 */
public enum ErrorStateReason {

    /**
     * Each code equals its position in this list, and it matches the RES_ value below, e.g.
     * DAS_TERMINATION is twelfth, with "XD0012" and 12.
     */
    UNKNOWN_FIN("XD0001"),
    USER_INPUT_NEEDED("XD0002"),
    FDOK_CHECK_FAILED("XD0003"),
    READ_FIN_FAILED("XD0004"),
    EXCLUDED_FIN_FROM_AKT("XD0005"),
    DIAG_SERVICE_ERROR("XD0006"),
    WRITE_SHORT_TEST_FAILED("XD0007"),
    TACTIC_NOTIFIED("XD0008"),
    PRESENTATION_FAILED("XD0009"),
    SHORTTEST_VALIDATION_FAILED("XD0010"),
    FUNCTION_MAPPING_FAILED("XD0011"),
    DAS_TERMINATION("XD0012"),
    DAS_NOTIFICATION("XD0013"),
    DATA_LOADING_ERROR("XD0014"),
    VIN_NOT_FOUND("XD0015"),
    ;

    private String code;

    /**
     * cls id used to localize error messages
     */
    private static final int CLSID = 5353;
    
    /**
     * These ids are the values stored in LOC_MAP, and they select the localized text within class
     * id 5353.
     */
    private static final int RES_UNKNOWN_FIN = 1;
    private static final int RES_USER_INPUT_NEEDED = 2;
    private static final int RES_FDOK_CHECK_FAILED = 3;
    private static final int RES_READ_FIN_FAILED = 4;
    private static final int RES_EXCLUDED_FIN_FROM_AKT = 5;
    private static final int RES_DIAG_SERVICE_ERROR = 6;
    private static final int RES_WRITE_SHORT_TEST_FAILED = 7;
    private static final int RES_TACTIC_NOTIFIED = 8;
    private static final int RES_PRESENTATION_FAILED = 9;
    private static final int RES_SHORTTEST_VALIDATION_FAILED = 10;
    private static final int RES_FUNCTION_MAPPING_FAILED = 11;
    private static final int RES_DAS_TERMINATION = 12;
    private static final int RES_DAS_NOTIFICATION = 13;
    private static final int RES_DATA_LOADING_ERROR = 14;
    private static final int RES_VIN_NOT_FOUND = 15;
    
    /**
     * Every constant needs an entry here, because HashMap.get returns null for a reason that has
     * none.
     */
    private static final Map<ErrorStateReason, Integer> LOC_MAP = new HashMap();
    
    static {
        // The static block runs only after all enum constants have been constructed, so it can
        // safely refer to them.
        LOC_MAP.put(ErrorStateReason.UNKNOWN_FIN, RES_UNKNOWN_FIN);
        LOC_MAP.put(ErrorStateReason.USER_INPUT_NEEDED, RES_USER_INPUT_NEEDED);
        LOC_MAP.put(ErrorStateReason.FDOK_CHECK_FAILED, RES_FDOK_CHECK_FAILED);
        LOC_MAP.put(ErrorStateReason.READ_FIN_FAILED, RES_READ_FIN_FAILED);
        LOC_MAP.put(ErrorStateReason.EXCLUDED_FIN_FROM_AKT, RES_EXCLUDED_FIN_FROM_AKT);
        LOC_MAP.put(ErrorStateReason.DIAG_SERVICE_ERROR, RES_DIAG_SERVICE_ERROR);
        LOC_MAP.put(ErrorStateReason.WRITE_SHORT_TEST_FAILED, RES_WRITE_SHORT_TEST_FAILED);
        LOC_MAP.put(ErrorStateReason.TACTIC_NOTIFIED, RES_TACTIC_NOTIFIED);
        LOC_MAP.put(ErrorStateReason.PRESENTATION_FAILED, RES_PRESENTATION_FAILED);
        LOC_MAP.put(ErrorStateReason.SHORTTEST_VALIDATION_FAILED, RES_SHORTTEST_VALIDATION_FAILED);
        LOC_MAP.put(ErrorStateReason.FUNCTION_MAPPING_FAILED, RES_FUNCTION_MAPPING_FAILED);
        LOC_MAP.put(ErrorStateReason.DAS_TERMINATION, RES_DAS_TERMINATION);
        LOC_MAP.put(ErrorStateReason.DAS_NOTIFICATION, RES_DAS_NOTIFICATION);
        LOC_MAP.put(ErrorStateReason.DATA_LOADING_ERROR, RES_DATA_LOADING_ERROR);
        LOC_MAP.put(ErrorStateReason.VIN_NOT_FOUND, RES_VIN_NOT_FOUND);
    }
    
    private ErrorStateReason(String xdId) {
        this.code = xdId;
    }

    /**
     * Returns the code given in the constant's declaration, e.g. "XD0004" for READ_FIN_FAILED.
     */
    public String getXDId() {
        return this.code;
    }

    /**
     * Builds a new wrapper on every call; for VIN_NOT_FOUND the arguments are 5353, 15 and null.
     */
    public MessageModel getMessageModel() {
        return new ResMessageWrapper(CLSID, LOC_MAP.get(this), null);
    }

}
