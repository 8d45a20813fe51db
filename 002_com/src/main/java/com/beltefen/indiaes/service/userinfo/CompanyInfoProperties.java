/*
 * Keeps per-user company and outlet details in a java.util.Properties file, along with the user
 * who logged in last and the date of that login. The file is read once by the static factory, or
 * the object starts empty if the file is absent. Each store method changes the in-memory
 * properties and then rewrites the whole file. Per-user keys take the form userId + "." + field,
 * while two global keys hold the last user and date. getLastUsableCompanyInfo checks that date
 * against a validity window and then delegates to getStoredCompanyInfo.
 */
package com.beltefen.indiaes.service.userinfo;

import com.belralix.xentry.logids.IfmServicesLogIDs;
import com.pelrelix.ds.util.ApplicationLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Properties;

public final class CompanyInfoProperties {
  private final Properties  properties;
  private final String      fileName;

  /**
   * These two keys have no user prefix, so only one last user and one date exist per file.
   */
  private static final String LAST_USERID   = "lastUserId";
  private static final String LAST_TIMESTAMPS = "lastTime";

  private CompanyInfoProperties(Properties props, String fileName) {
    this.properties = props;
    this.fileName = fileName;
  }

  /**
   * A missing file gives an empty property set, and nothing is created on disk until a store
   * method runs; IOException from reading is passed to the caller.
   */
  public static CompanyInfoProperties loadConpanyInfoProperties(String fileName) throws IOException {
    Properties props = new Properties();
    File file = new File(fileName);
    if (file.exists()) {
      try (FileInputStream in = new FileInputStream(fileName);) {
        props.load(in);
      }
    }
    return new CompanyInfoProperties(props, fileName);
  }

  /**
   * Properties rejects null values with a NullPointerException, so every CompanyInfo field must be
   * non-null for the write to reach the file.
   */
  public void storeSelectedCompanyInfo(String userID, CompanyInfo ci) throws IOException {
    // For user u1 this produces keys such as u1.companyId and u1.outletCity.
    String propertyString = userID + ".";
    properties.setProperty(LAST_USERID, userID);
    properties.setProperty(LAST_TIMESTAMPS, getTimeStamp());
    properties.setProperty(propertyString + "companyId", ci.getCompanyId());
    properties.setProperty(propertyString + "outletId", ci.getOutletId());
    properties.setProperty(propertyString + "outletName", ci.getOutletName());
    properties.setProperty(propertyString + "outletZipCode", ci
        .getOutletZipCode());
    properties.setProperty(propertyString + "outletCity", ci.getOutletCity());
    properties
        .setProperty(propertyString + "outletStreet", ci.getOutletStreet());
    properties.setProperty(propertyString + "outletPostOfficeBox", ci
        .getOutletPostOfficeBox());
    properties.setProperty(propertyString + "outletRegion", ci
        .getOutletRegion());
    properties.setProperty(propertyString + "outletCode", ci.getOutletCode());
    properties.setProperty(propertyString + "outletCountry", ci
        .getOutletCountry());

    storeProperties();
  }

  /**
   * Sets only the global keys, so a user with no stored company info can become the last user.
   */
  public void updateLastLoggedUser(String userId) throws IOException{
    properties.setProperty(LAST_USERID, userId);
    properties.setProperty(LAST_TIMESTAMPS, getTimeStamp());
    
    storeProperties();
  }
  
  /**
   * FileOutputStream truncates the file, so the full current property set replaces whatever was on
   * disk.
   */
  private void storeProperties() throws IOException {
    try (FileOutputStream out = new FileOutputStream(fileName);) {
      properties.store(out, "Company info storage for XEntry");
    }
  }

  /**
   * The presence of companyId alone decides the result; other fields missing from the file come
   * back as null inside the returned object.
   */
  public CompanyInfo getStoredCompanyInfo(String userId) {
    String propertyString = userId + ".";
    if (null != properties.getProperty(propertyString + "companyId")) {

      return new CompanyInfo(
                             properties.getProperty(propertyString + "companyId"),
                             properties.getProperty(propertyString + "outletId"),
                             properties.getProperty(propertyString + "outletName"),
                             properties.getProperty(propertyString + "outletZipCode"),
                             properties.getProperty(propertyString + "outletCity"),
                             properties.getProperty(propertyString + "outletStreet"),
                             properties.getProperty(propertyString + "outletPostOfficeBox"),
                             properties.getProperty(propertyString + "outletRegion"),
                             properties.getProperty(propertyString + "outletCode"),
                             properties.getProperty(propertyString + "outletCountry"),
                             userId);
    }
    return null;
  }

  /**
   * Returns null when no last user is stored, when the window has expired, when the date cannot be
   * parsed, or when that user has no stored companyId.
   */
  public CompanyInfo getLastUsableCompanyInfo(long validDays) {
    String lastUsedUser = properties.getProperty(LAST_USERID);
    if (lastUsedUser == null || lastUsedUser.isEmpty()) {
      return null;
    }
    
    String timeStampString = properties.getProperty(LAST_TIMESTAMPS);
    LocalDate lastLogTime;
    try {
      lastLogTime  = LocalDate.parse(timeStampString);
      lastLogTime = lastLogTime.plusDays(validDays);
      // isBefore makes the last day inclusive: with a stored date D and validDays 3, the info is
      // returned through D+3 and null from D+4.
      if (lastLogTime.isBefore(LocalDate.now()) ) {
        return null;
      }
      return getStoredCompanyInfo(lastUsedUser);
    }
    catch (DateTimeParseException e) {
      ApplicationLogger.getLogger(CompanyInfoProperties.class).error(IfmServicesLogIDs.IFMSERVICES0005, "Error parsing last time stamp", e);
      return null;
    }
  }

  /**
   * LocalDate.toString gives the ISO yyyy-MM-dd form in the system default zone, which
   * LocalDate.parse reads back, so validity is counted in whole days.
   */
  private String getTimeStamp() {
    return LocalDate.now().toString();
  }
}
