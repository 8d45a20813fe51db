package com.beltefen.indiaes.service.interfaces.cvds;

import com.beltefen.indiaes.service.interfaces.consumer.XentryConsumerSend;

public interface CVDSDataAnalysisModeService extends XentryConsumerSend {
	/**
	 * Interface fields are implicitly public, static and final, so this name is a shared constant.
	 */
	static final String CVDS_CONSUMER_NAME = "CVDS";

	/**
	 * Method allows to inform CVDS service, that all shorttest data were stored and closed.
	 */
	public void notifyShorttestStored();

	/**
	 * Takes the transaction id as a plain string, such as one returned earlier by consume().
	 */
	public void notifyError(String transactionId);
}
