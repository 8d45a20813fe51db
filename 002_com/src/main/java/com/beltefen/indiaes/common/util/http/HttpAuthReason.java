/*
 * Enumerates authentication outcomes, pairing each constant with a display name and a numeric
 * reason id. The id can be turned back into a constant with valueOf(int). toString returns the
 * display name. failed() splits the constants into success and failure outcomes. The display name
 * differs from the constant's own name() in case and underscores. So the generated valueOf(String)
 * does not accept toString output: valueOf("ImmedPWChangeRequired") throws
 * IllegalArgumentException, because it matches only "IMMEDPWCHANGEREQUIRED".
 */
package com.beltefen.indiaes.common.util.http;

public enum HttpAuthReason {

    NONE                        ("None", 0),
    PWMUSTCHANGE                ("PwMustChange", 1),
    INVALIDSESSION              ("InvalidSession", 2),
    REVOKEDSESSION              ("RevokedSession", 3),
    EXPIREDSESSION              ("ExpiredSession", 4),
    AUTHLEVELTOOLOW             ("AuthLevelTooLow", 5),
    UNKNOWNUSER                 ("UnknownUser", 6),
    USERDISABLED                ("UserDisabled", 7),
    INVALIDSESSIONID            ("InvalidSessionId", 8),
    INVALIDSESSIONIP            ("InvalidSessionIp", 9),
    CERTIFICATEREVOKED          ("CertificateRevoked", 10),
    CRLOUTOFDATE                ("CRLOutOfDate", 11),
    CERTREVOKEDKEYCOMPROMISED   ("CertRevokedKeyCompromised", 12),
    CERTREVOKEDAFFILIATIONCHANGE("CertRevokedAffiliationChange", 13),
    CERTONHOLD                  ("CertOnHold", 14),
    TOKENCARDCHALLENGE          ("TokenCardChallenge", 15),
    IMPERSONATEDUSERNOTINDIR    ("ImpersonatedUserNotInDir", 16),
    ANONYMOUS                   ("Anonymous", 17),
    PWWILLEXPIRE                ("PwWillExpire", 18),
    PWEXPIRED                   ("PwExpired", 19),
    IMMEDPWCHANGEREQUIRED       ("ImmedPWChangeRequired", 20),
    PWCHANGEFAILED              ("PWChangeFailed", 21),
    BADPWCHANGE                 ("BadPWChange", 22),
    PWCHANGEACCEPTED            ("PWChangeAccepted", 23),
    EXCESSIVEFAILEDLOGINATTEMPTS("ExcessiveFailedLoginAttempts", 24),
    ACCOUNTINACTIVITY           ("AccountInactivity", 25),
    NOREDIRECTCONFIGURED        ("NoRedirectConfigured", 26),
    ERRORMESSAGEISREDIRECT      ("ErrorMessageIsRedirect", 27),
    NEXT_TOKENCODE              ("Next_Tokencode", 28),
    NEW_PIN_SELECT              ("New_PIN_Select", 29),
    NEW_PIN_SYS_TOKENCODE       ("New_PIN_Sys_Tokencode", 30),
    NEW_USER_PIN_TOKENCODE      ("New_User_PIN_Tokencode", 31),
    NEW_PIN_ACCEPTED            ("New_PIN_Accepted", 32),
    GUEST                       ("Guest", 33),
    PWSELFCHANGE                ("PWSelfChange", 34),
    SERVEREXCEPTION             ("ServerException", 35),
    UNKNOWNSCHEME               ("UnknownScheme", 36),
    UNSUPPORTEDSCHEME           ("UnsupportedScheme", 37),
    MISCONFIGURED               ("Misconfigured", 38),
    BUFFEROVERFLOW              ("BufferOverflow", 39),

    /**
     * Ids jump from 39 to 901 here. valueOf(int) matches ids exactly and assumes no range, so ids
     * 40 to 900 simply resolve to nothing.
     */
    ERRORTIMESTAMP                ("ErrorTimestamp", 901),
    ERRORINVALIDSIGNATURE         ("ErrorInvalidSignature", 902),
    ERRORINCACHE                  ("ErrorInCache", 903),
    ERRORCAPTCHANOTSET            ("ErrorCaptchaNotSet" ,904),
    ERRORGOODTHRUINTHEPAST        ("ErrorGoodthruInThePast", 905),

    ;

    private final String name;
    /**
     * valueOf(int) scans in declaration order and returns the first match, so a duplicated id
     * would always resolve to the earlier constant.
     */
    private final int reason;

    private HttpAuthReason(String name, int reason) {
        this.name = name;
        this.reason = reason;
    }

    /**
     *
     * @param reason
     *            the reason's id
     * @return an authentication reason
     */
    public static HttpAuthReason valueOf(int reason) {
        // values() hands back a fresh array on each call, so each lookup allocates and then walks
        // up to all 44 constants linearly.
        HttpAuthReason[] modes = values();
        for (int i = 0; i < modes.length; i++) {
            if (modes[i].reason == reason) {
                return modes[i];
            }
        }
        // An id with no constant, such as 40 or 900, ends in an unchecked IllegalStateException
        // rather than null, so callers turning untrusted ids into reasons must catch it.
        throw new IllegalStateException("No authentication reason defined for reason id: "
                + reason);
    }

    /**
     * Returns the <code>String</code> representation of the authentication reason
     *
     * @return the reason's name
     */
    @Override
    public String toString() {
        return name;
    }

    public boolean failed(){
        // Only these four reasons count as not failed. Every other reason reports failure,
        // including PWWILLEXPIRE, GUEST and ERRORINVALIDSIGNATURE, and so does any constant added later.
        if(this.equals(NONE) || this.equals(PWCHANGEACCEPTED) || this.equals(NEW_PIN_ACCEPTED) || this.equals(ERRORCAPTCHANOTSET)){
            return false;
        }
        return true;
    }

}
