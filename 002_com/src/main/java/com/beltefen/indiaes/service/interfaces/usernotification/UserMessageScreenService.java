/*
 * Service with one call that shows the DAS-running screen for a given context, together with a
 * message text.
 */
package com.beltefen.indiaes.service.interfaces.usernotification;

import com.beltefen.indiaes.iframe.XentryContext;
import com.beltefen.indiaes.service.interfaces.XentryService;

public interface UserMessageScreenService extends XentryService
{
	public void showDASRunning(XentryContext anXentryContext, String aMessage);
}
