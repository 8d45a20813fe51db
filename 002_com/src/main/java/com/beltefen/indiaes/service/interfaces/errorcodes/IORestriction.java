/*
 * Mutable holder that pairs an activation-status rule with an SA code string; the nested enum maps
 * each status to a fixed integer and back again.
 */
package com.beltefen.indiaes.service.interfaces.errorcodes;

public class IORestriction
{
  /**
   * Can end up null, for example when it is set from valueOf with an integer that matches no
   * constant.
   */
  private ActivationStatusEnum restrictionEnum;
  private String saCode; 
  
  public static enum ActivationStatusEnum 
  {
    ACTIVE_AND_NOTACTIVE(0),  ACTIVE_ONLY(1),  NOTACTIVE_ONLY(2),  NEITHER_ONE(3);
    private final int value;
    
    private ActivationStatusEnum(int value)
    {
      this.value = value;
    }
    
    public int getValue()
    {
      return this.value;
    }
    
    /**
     * Scans all four constants in order and returns null, not an exception, for any integer
     * outside 0 to 3, so callers must check the result; valueOf(2) yields NOTACTIVE_ONLY.
     */
    public static ActivationStatusEnum valueOf(int value)
    {
      for (ActivationStatusEnum cs : values()) {
        if (value == cs.value)
          return cs;
      }
      return null;
    }
  }
  
  public IORestriction(ActivationStatusEnum restrictionEnum, String saCode)
  {
    this.restrictionEnum = restrictionEnum;
    this.saCode = saCode;
  }
  
  public ActivationStatusEnum getRestrictionEnum() {
    return this.restrictionEnum;
  }
  
  public void setRestrictionEnum(ActivationStatusEnum restrictionEnum)
  {
    this.restrictionEnum = restrictionEnum;
  }
  
  public String getSaCode() {
    return this.saCode;
  }
  
  public void setSaCode(String saCode)
  {
    this.saCode = saCode;
  }
}
