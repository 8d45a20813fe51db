/*
 * Runs a command that takes no arguments and returns a string; failures come out as consumer
 * exceptions.
 */
package com.beltefen.indiaes.service.interfaces.userinfo;

import com.beltefen.indiaes.service.interfaces.consumer.XentryConsumerException;

public interface UISSocketCommand
{
	public String execute() throws XentryConsumerException;
}
