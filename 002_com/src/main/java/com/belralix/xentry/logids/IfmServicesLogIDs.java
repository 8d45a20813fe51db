/*
 * Holds string constants that serve as message IDs for log entries, each built as the prefix
 * XENTRY.SERVICES. followed by the four digits in the constant's name. The only shown caller is
 * CompanyInfoProperties, which passes IFMSERVICES0005 to the application logger when the stored
 * last-login date cannot be parsed.
 */
package com.belralix.xentry.logids;

public final class IfmServicesLogIDs {
  
  /**
   * The private constructor means no instances can be created, so callers reference the constants
   * statically.
   */
  private IfmServicesLogIDs(){}

  public static final String IFMSERVICES0000 = "XENTRY.SERVICES.0000";
  public static final String IFMSERVICES0001 = "XENTRY.SERVICES.0001";
  public static final String IFMSERVICES0002 = "XENTRY.SERVICES.0002";
  public static final String IFMSERVICES0003 = "XENTRY.SERVICES.0003";
  public static final String IFMSERVICES0004 = "XENTRY.SERVICES.0004";
  /**
   * CompanyInfoProperties.getLastUsableCompanyInfo logs with this ID when a DateTimeParseException
   * is caught.
   */
  public static final String IFMSERVICES0005 = "XENTRY.SERVICES.0005";
  public static final String IFMSERVICES0006 = "XENTRY.SERVICES.0006";
  public static final String IFMSERVICES0007 = "XENTRY.SERVICES.0007";
  public static final String IFMSERVICES0008 = "XENTRY.SERVICES.0008";
  public static final String IFMSERVICES0009 = "XENTRY.SERVICES.0009";
  public static final String IFMSERVICES0010 = "XENTRY.SERVICES.0010";
  public static final String IFMSERVICES0011 = "XENTRY.SERVICES.0011";
  public static final String IFMSERVICES0012 = "XENTRY.SERVICES.0012";
  public static final String IFMSERVICES0013 = "XENTRY.SERVICES.0013";
  public static final String IFMSERVICES0014 = "XENTRY.SERVICES.0014";
  public static final String IFMSERVICES0015 = "XENTRY.SERVICES.0015";
  public static final String IFMSERVICES0016 = "XENTRY.SERVICES.0016";
  public static final String IFMSERVICES0017 = "XENTRY.SERVICES.0017";
  public static final String IFMSERVICES0018 = "XENTRY.SERVICES.0018";
  public static final String IFMSERVICES0019 = "XENTRY.SERVICES.0019";
  public static final String IFMSERVICES0020 = "XENTRY.SERVICES.0020";
}
