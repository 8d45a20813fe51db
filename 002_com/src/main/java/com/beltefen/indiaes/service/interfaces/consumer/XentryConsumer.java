package com.beltefen.indiaes.service.interfaces.consumer;

import com.beltefen.indiaes.service.interfaces.XentryService;

/**
 * Consumer to be used by one or multiple MessageChannel-Targets.
 * In Xentry a consumer is normally used for data-input.
 * And even more, a Consumer can achieve that more than one Target (each represented by its MessageChannel)
 * are able to use it's consume()-method simultaneously. But for correct transactions, only in a sequential
 * way!
 * 
 */
public interface XentryConsumer extends XentryService {

	/**
	 * Checks the input String, if it is fitting with the consume()-method.
	 * For example the marker is set or the data block supported.
	 * @param input the inputString to check.
	 * @return returns true if the input will be allowed for consume().
	 */
	boolean isConsumable(final String input);

	/**
	 * Method to consume the data, represented by the input. Normally the consume() method will
	 * call soon an external entity. So a consume call must be handled asynchronously (usually). So
	 * the consume() method should include a transaction open call (synchronous) and a transaction
	 * closed call (normally in an asynchronous listener).
	 * 
	 * @param input the data to consume
	 * @return the method should returns the id of an open transaction so the caller can receive the result of the call.
	 *  The caller earliest can trigger his success reaction if he receives than: a successful transaction closed message (via the given transactionId!)
	 * @throws XentryConsumerException
	 */
	String consume(final String input) throws XentryConsumerException;
}
