/*
 * Holds company, outlet and user details as eleven strings, and the constructor ensures none of
 * them is null: a blank id becomes "---" and any other blank value becomes an empty string.
 * Callers read the values through getters, can wipe them with clear, and can compare and hash
 * instances over all eleven fields. toString renders a one-line summary, while toConfirmation
 * renders a multi-line text whose labels come from Res.get, using CLSID and the RES_ indexes. The
 * static useCompanyInfo copies an instance's values into UserPreferences under the KEY_ names, or
 * passes null for every key when given no instance.
 */
package com.beltefen.indiaes.service.userinfo;

import com.beltefen.indiaes.common.util.StringUtil;
import com.pelrelix.ds.Res;
import com.pelrelix.ds.properties.UserPreferences;

/**
 * All business information according the customer details.<br> Info is a
 * subpart of user information in {@link UserPreferences}.
 */
public class CompanyInfo {

    // keys for user preferences.

    public static final String KEY_COMPANY_ID = "companyId";

    /**
     * useCompanyInfo writes each of these eleven keys, always scoped to CompanyInfo.class. A key
     * added here only reaches the preferences if it is also written in both branches of that
     * method.
     */
    public static final String KEY_OUTLET_ID = "outletId";

    public static final String KEY_OUTLET_NAME = "outletName";

    public static final String KEY_OUTLET_ZIP_CODE = "outletZipCode";

    public static final String KEY_OUTLET_CITY = "outletCity";

    public static final String KEY_OUTLET_STREET = "outletStreet";

    public static final String KEY_OUTLET_POST_OFFICE_BOX = "outletPostOfficeBox";

    public static final String KEY_OUTLET_REGION = "outletRegion";

    public static final String KEY_OUTLET_CODE = "outletCode";

    public static final String KEY_OUTLET_COUNTRY = "outletCountry";

    public static final String KEY_USER_ID = "userId";

    /**
     * Marks an id that was blank at construction. hasUndefinedId detects a blank id by this exact
     * value, so changing it changes which instances report an undefined id.
     */
    private static final String VALUE_ID_UNDEFINED = "---";

    /**
     * Replacement for blank non-id values. clear also uses it for every field, ids included.
     */
    private static final String VALUE_EMPTY = "";

    /**
     * Joins the values in toString, including once after the post office box before the bracketed
     * id block.
     */
    private static final String SEPERATOR = ", ";

    private static final String NEWLINE = "\n";

    /**
     * Placed between each localized label and its value in toConfirmation.
     */
    private static final String SEPERATOR_RES = ": ";

    // ----------------------------------------------------------------
    // resource bundles.
    // ----------------------------------------------------------------

    private static final int CLSID = 4712;

    /**
     * Indexes passed with CLSID to Res.get. toConfirmation uses all ten of them, and
     * getResourceText lets callers fetch the same labels directly.
     */
    public static final int RES_COMPANYID = 0;

    public static final int RES_OUTLETID = 1;

    public static final int RES_OUTLETNAME = 2;

    public static final int RES_OUTLETZIPCODE = 3;

    public static final int RES_OUTLETCITY = 4;

    public static final int RES_OUTLETSTREET = 5;

    public static final int RES_OUTLETPOSTOFFICEBOX = 6;

    public static final int RES_OUTLETREGION = 7;

    public static final int RES_OUTLETCODE = 8;

    public static final int RES_OUTLETCOUNTRY = 9;

    /**
     * The constructor and clear are the only places that assign these fields, and both assign
     * non-null strings, so the getters never return null.
     */
    private String companyId;

    private String outletId;

    private String outletName;

    private String outletCity;

    private String outletZipCode;

    private String outletPostOfficeBox;

    private String outletRegion;

    private String outletStreet;

    private String outletCode;

    private String outletCountry;

    /**
     * A blank user id becomes an empty string, not "---", so hasUndefinedId never considers it.
     */
    private String userId;

    /**
     * Generates a new instance.<br/> If <code>companyId</code> or
     * <code>outletId</code> is blank, the ids will be set to "---"
     */
    public CompanyInfo(String companyId, String outletId, String outletName,
                       String outletZipCode, String outletCity, String outletStreet, String outletPostOfficeBox,
                       String outletRegion, String outletCode, String outletCountry, String userId) {

        // StringUtil.isNullOrWhiteSpace treats null and whitespace-only input alike, so companyId
        // "  " is stored as "---" while " 7 " is kept as given.
        if (StringUtil.isNullOrWhiteSpace(companyId)) {
            this.companyId = VALUE_ID_UNDEFINED;
        } else {
            this.companyId = companyId;
        }

        // Gets the same "---" treatment as companyId, which is what makes hasUndefinedId true for
        // a missing outlet id.
        if (StringUtil.isNullOrWhiteSpace(outletId)) {
            this.outletId = VALUE_ID_UNDEFINED;
        } else {
            this.outletId = outletId;
        }

        // From here on, every field maps blank input to an empty string rather than "---".
        if (StringUtil.isNullOrWhiteSpace(outletName)) {
            this.outletName = VALUE_EMPTY;
        } else {
            this.outletName = outletName;
        }

        if (StringUtil.isNullOrWhiteSpace(outletZipCode)) {
            this.outletZipCode = VALUE_EMPTY;
        } else {
            this.outletZipCode = outletZipCode;
        }

        if (StringUtil.isNullOrWhiteSpace(outletCity)) {
            this.outletCity = VALUE_EMPTY;
        } else {
            this.outletCity = outletCity;
        }

        if (StringUtil.isNullOrWhiteSpace(outletStreet)) {
            this.outletStreet = VALUE_EMPTY;
        } else {
            this.outletStreet = outletStreet;
        }

        if (StringUtil.isNullOrWhiteSpace(outletPostOfficeBox)) {
            this.outletPostOfficeBox = VALUE_EMPTY;
        } else {
            this.outletPostOfficeBox = outletPostOfficeBox;
        }

        if (StringUtil.isNullOrWhiteSpace(outletRegion)) {
            this.outletRegion = VALUE_EMPTY;
        } else {
            this.outletRegion = outletRegion;
        }

        if (StringUtil.isNullOrWhiteSpace(outletCode)) {
            this.outletCode = VALUE_EMPTY;
        } else {
            this.outletCode = outletCode;
        }

        if (StringUtil.isNullOrWhiteSpace(outletCountry)) {
            this.outletCountry = VALUE_EMPTY;
        } else {
            this.outletCountry = outletCountry;
        }

        if (StringUtil.isNullOrWhiteSpace(userId)) {
            this.userId = VALUE_EMPTY;
        } else {
            this.userId = userId;
        }
    }

    /**
     * Returns the value normalized by the constructor, or an empty string after clear.
     */
    public String getCompanyId() {
        return companyId;
    }

    public String getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return this.outletName;
    }

    public String getOutletCity() {
        return this.outletCity;
    }

    public String getOutletZipCode() {
        return this.outletZipCode;
    }

    public String getOutletPostOfficeBox() {
        return this.outletPostOfficeBox;
    }

    public String getOutletRegion() {
        return this.outletRegion;
    }

    public String getOutletStreet() {
        return this.outletStreet;
    }

    public String getOutletCode() {
        return this.outletCode;
    }

    public String getOutletCountry() {
        return this.outletCountry;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Set all details to empty Strings.
     */
    public void clear() {
        // Ids are set to an empty string here rather than "---", so hasUndefinedId returns false
        // on a cleared instance.
        this.companyId = VALUE_EMPTY;
        this.outletId = VALUE_EMPTY;
        this.outletName = VALUE_EMPTY;
        this.outletCity = VALUE_EMPTY;
        this.outletZipCode = VALUE_EMPTY;
        this.outletPostOfficeBox = VALUE_EMPTY;
        this.outletRegion = VALUE_EMPTY;
        this.outletStreet = VALUE_EMPTY;
        this.outletCode = VALUE_EMPTY;
        this.outletCountry = VALUE_EMPTY;
        this.userId = VALUE_EMPTY;
    }

    /**
     * @return <code>TRUE</code>, if companyId or outletId is "---".
     */
    public boolean hasUndefinedId() {
        // Example: new CompanyInfo("7", null, ...) stores outletId "---" and returns true here,
        // whereas after clear() both ids are empty and the result is false.
        if (VALUE_ID_UNDEFINED.equals(companyId) || VALUE_ID_UNDEFINED.equals(outletId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds all eleven fields in alphabetical order with the usual 31-multiplier scheme. The
        // field set must stay identical to the one equals compares, or equal instances could hash
        // differently.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((companyId == null) ? 0 : companyId.hashCode());
        result = prime * result + ((outletCity == null) ? 0 : outletCity.hashCode());
        result = prime * result + ((outletCode == null) ? 0 : outletCode.hashCode());
        result = prime * result + ((outletCountry == null) ? 0 : outletCountry.hashCode());
        result = prime * result + ((outletId == null) ? 0 : outletId.hashCode());
        result = prime * result + ((outletName == null) ? 0 : outletName.hashCode());
        result = prime * result + ((outletPostOfficeBox == null) ? 0 : outletPostOfficeBox.hashCode());
        result = prime * result + ((outletRegion == null) ? 0 : outletRegion.hashCode());
        result = prime * result + ((outletStreet == null) ? 0 : outletStreet.hashCode());
        result = prime * result + ((outletZipCode == null) ? 0 : outletZipCode.hashCode());
        result = prime * result + ((userId == null) ? 0 : userId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference is equal without comparing fields.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // CompanyInfo, even when all fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CompanyInfo other = (CompanyInfo) obj;
        // Each block below compares one field null-safely, in the same order as hashCode. The
        // first mismatch returns false.
        if (companyId == null) {
            if (other.companyId != null) {
                return false;
            }
        } else if (!companyId.equals(other.companyId)) {
            return false;
        }
        if (outletCity == null) {
            if (other.outletCity != null) {
                return false;
            }
        } else if (!outletCity.equals(other.outletCity)) {
            return false;
        }
        if (outletCode == null) {
            if (other.outletCode != null) {
                return false;
            }
        } else if (!outletCode.equals(other.outletCode)) {
            return false;
        }
        if (outletCountry == null) {
            if (other.outletCountry != null) {
                return false;
            }
        } else if (!outletCountry.equals(other.outletCountry)) {
            return false;
        }
        if (outletId == null) {
            if (other.outletId != null) {
                return false;
            }
        } else if (!outletId.equals(other.outletId)) {
            return false;
        }
        if (outletName == null) {
            if (other.outletName != null) {
                return false;
            }
        } else if (!outletName.equals(other.outletName)) {
            return false;
        }
        if (outletPostOfficeBox == null) {
            if (other.outletPostOfficeBox != null) {
                return false;
            }
        } else if (!outletPostOfficeBox.equals(other.outletPostOfficeBox)) {
            return false;
        }
        if (outletRegion == null) {
            if (other.outletRegion != null) {
                return false;
            }
        } else if (!outletRegion.equals(other.outletRegion)) {
            return false;
        }
        if (outletStreet == null) {
            if (other.outletStreet != null) {
                return false;
            }
        } else if (!outletStreet.equals(other.outletStreet)) {
            return false;
        }
        if (outletZipCode == null) {
            if (other.outletZipCode != null) {
                return false;
            }
        } else if (!outletZipCode.equals(other.outletZipCode)) {
            return false;
        }
        if (userId == null) {
            if (other.userId != null) {
                return false;
            }
        } else if (!userId.equals(other.userId)) {
            return false;
        }
        // All eleven fields matched, so the instances are equal.
        return true;
    }

    @Override
    public String toString() {

        // Builds the summary from name, zip, city, street and post office box, then the ids in
        // brackets; outletRegion and userId are left out. Example: name "A", zip "1", city "C",
        // street "S", box "" and ids 7/9/X/IN give "A, 1, C, S, , ( 7 / 9 / X / IN )".
        StringBuffer sb = new StringBuffer();

        sb.append(outletName);
        sb.append(SEPERATOR);
        sb.append(outletZipCode);
        sb.append(SEPERATOR);
        sb.append(outletCity);
        sb.append(SEPERATOR);
        sb.append(outletStreet);
        sb.append(SEPERATOR);
        sb.append(outletPostOfficeBox);
        sb.append(SEPERATOR);

        // Bracketed block order is companyId, outletId, outletCode, outletCountry, separated by "
        // / ".
        sb.append("( ");
        sb.append(companyId);
        sb.append(" / ");
        sb.append(outletId);
        sb.append(" / ");
        sb.append(outletCode);
        sb.append(" / ");
        sb.append(outletCountry);
        sb.append(" )");

        return sb.toString();
    }

    /**
     * @return all values of <code>CompanyInfo</code> as an info-text.
     */
    public String toConfirmation() {

        // Produces one "label: value" line per field except userId. Region comes last here,
        // although its resource index (7) lies between street and code.
        StringBuffer sb = new StringBuffer();

        // The text starts with a line break, so the first label begins on its own line.
        sb.append(NEWLINE);

        sb.append(Res.get(CLSID, RES_COMPANYID));
        sb.append(SEPERATOR_RES);
        sb.append(companyId);
        sb.append(NEWLINE);

        sb.append(Res.get(CLSID, RES_OUTLETID));
        sb.append(SEPERATOR_RES);
        sb.append(outletId);
        sb.append(NEWLINE);

        sb.append(Res.get(CLSID, RES_OUTLETNAME));
        sb.append(SEPERATOR_RES);
        sb.append(outletName);
        sb.append(NEWLINE);

        sb.append(Res.get(CLSID, RES_OUTLETZIPCODE));
        sb.append(SEPERATOR_RES);
        sb.append(outletZipCode);
        sb.append(NEWLINE);

        sb.append(Res.get(CLSID, RES_OUTLETCITY));
        sb.append(SEPERATOR_RES);
        sb.append(outletCity);
        sb.append(NEWLINE);

        sb.append(Res.get(CLSID, RES_OUTLETSTREET));
        sb.append(SEPERATOR_RES);
        sb.append(outletStreet);
        sb.append(NEWLINE);

        sb.append(Res.get(CLSID, RES_OUTLETPOSTOFFICEBOX));
        sb.append(SEPERATOR_RES);
        sb.append(outletPostOfficeBox);
        sb.append(NEWLINE);

        sb.append(Res.get(CLSID, RES_OUTLETCODE));
        sb.append(SEPERATOR_RES);
        sb.append(outletCode);
        sb.append(NEWLINE);

        sb.append(Res.get(CLSID, RES_OUTLETCOUNTRY));
        sb.append(SEPERATOR_RES);
        sb.append(outletCountry);
        sb.append(NEWLINE);

        // The last entry gets no trailing newline, unlike all the lines before it.
        sb.append(Res.get(CLSID, RES_OUTLETREGION));
        sb.append(SEPERATOR_RES);
        sb.append(outletRegion);

        return sb.toString();
    }

    /**
     * Set the CompanyInfo to a user preference.
     */
    public static void useCompanyInfo(CompanyInfo company) {

        // With no instance, every one of the eleven keys is given null, so no value from an
        // earlier company stays under these keys.
        if (company == null) {
            UserPreferences.setOption(CompanyInfo.class, KEY_COMPANY_ID, (String) null);
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_ID, (String) null);
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_NAME, (String) null);
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_ZIP_CODE, (String) null);
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_CITY, (String) null);
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_STREET, (String) null);
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_POST_OFFICE_BOX, (String) null);
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_REGION, (String) null);
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_CODE, (String) null);
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_COUNTRY, (String) null);
            UserPreferences.setOption(CompanyInfo.class, KEY_USER_ID, (String) null);
        } else {
            // Values come from the getters, so blank ids arrive as "---" and other blank fields
            // arrive as empty strings, never null.
            UserPreferences.setOption(CompanyInfo.class, KEY_COMPANY_ID, company.getCompanyId());
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_ID, company.getOutletId());
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_NAME, company.getOutletName());
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_ZIP_CODE, company.getOutletZipCode());
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_CITY, company.getOutletCity());
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_STREET, company.getOutletStreet());
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_POST_OFFICE_BOX, company
                    .getOutletPostOfficeBox());
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_REGION, company.getOutletRegion());
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_CODE, company.getOutletCode());
            UserPreferences.setOption(CompanyInfo.class, KEY_OUTLET_COUNTRY, company.getOutletCountry());
            UserPreferences.setOption(CompanyInfo.class, KEY_USER_ID, company.getUserId());
        }
    }

    /**
     * Read the localized resource text for the given resource id.
     */
    public static String getResourceText(int resId) {
        // Uses the same lookup as toConfirmation. Example: getResourceText(RES_OUTLETCITY) passes
        // index 4 and returns the city label used there.
        return Res.get(CLSID, resId);
    }

}
