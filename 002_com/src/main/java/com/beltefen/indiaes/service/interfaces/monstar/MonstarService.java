/*
 * Declares a service that sends a coded message with source environment, text and offboard flag,
 * optionally with a data array; each call returns a boolean.
 */
package com.beltefen.indiaes.service.interfaces.monstar;

import com.beltefen.indiaes.service.interfaces.XentryService;

public interface MonstarService extends XentryService {

	public final static String NAME = "MonstarService";

	public boolean monstarMsg(String code, String sourceEnv, String text, boolean isOffboard);

	public boolean monstarMsg(String code, String sourceEnv, String text, boolean isOffboard, String[] dataList);

}
