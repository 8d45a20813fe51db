package com.beltefen.indiaes.service.interfaces.web.asm;

import com.beltefen.indiaes.service.interfaces.XentryOnlinePlugin;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.consumer.XentryConsumerSend;

/**
 * Extends both XentryOnlinePlugin and XentryConsumerSend, so an implementation must provide the
 * members of both. Interface fields are implicitly public static final, so the differing modifiers
 * on the constants below change nothing.
 */
public interface ASMService extends XentryOnlinePlugin, XentryConsumerSend {

  /** Key for the ASM base URL */
     static final String KEY_ASM_BASE_URL                    = "system.asm.baseurl";
  /** Key for the post parameter for the job context */
     static final String KEY_ASM_POSTPARAM_JOBCONTEXT        = "system.asm.postparam.jobContext";
  /** ASM consumer name */
  public static final String ASM_CONSUMER_NAME              = "ASMW";

  /** Key for the ASM action for first level navigation */
  public static final String KEY_ASM_FIRST_LEVEL_ACTION    = "system.asm.firstlevel";
  /** Key for the ASM action for second level navigation */
  public static final String KEY_ASM_SECOND_LEVEL_ACTION   = "system.asm.secondlevel";

  /**
   * Method to navigate to the second level of the ASM
   * @param jobContext - the current job context
   * @param map - part1, the map code part 1
   * @param symbol - part2, the map code part 2
   * @param area - part3, the map code part 3
   * @throws XentryServiceException
   */
  public void secondLevelNavigate(String jobContext, String map, String symbol, String area) throws XentryServiceException;

}
