package com.beltefen.indiaes.service.interfaces.web.tips;

import com.beltefen.indiaes.service.interfaces.XentryOnlinePlugin;

/**
 * Interface fields are implicitly public static final, so the mixed modifiers on these key
 * constants have no effect.
 */
public interface TIPSService extends XentryOnlinePlugin {

	  /** Key for the TIPS base URL */
     static final String KEY_TIPS_BASE_URL                     = "system.tips.baseurl";
  /** Key for the TIPS start action */
  public static final String KEY_TIPS_STARTACTION             = "system.tips.startaction";
  /** Key for the TIPS search action */
  public static final String KEY_TIPS_SEARCHACTION            = "system.tips.searchaction";
  /** Key for the action to call already selected info directly */
     static final String KEY_TIPS_CALLTIPSACTION              = "system.tips.calltipsaction";

  /** Key for the post parameter for the context */
     static final String KEY_TIPS_POSTPARAM_CALLCONTEXT       = "system.tips.postparam.calltipscontext";
  
  /** Key for the DAS search post parameter */
     static final String KEY_TIPS_POSTPARAM_SEARCH            = "system.tips.postparam.dassearch";
  
  /**
   * Declares no checked exception, so implementations cannot throw XentryServiceException from
   * start.
   */
  public void start(String infoNo);

}
