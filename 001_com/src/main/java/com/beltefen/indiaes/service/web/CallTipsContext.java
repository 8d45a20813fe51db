/*
 * Wraps a context string; toString and toXML both return it unchanged, including null.
 */
package com.beltefen.indiaes.service.web;

public class CallTipsContext {

	private String context;

	public CallTipsContext(String context) {
		this.context = context;
	}

	@Override
	public String toString() {
		return context;
	}

	public String toXML() {
		return context;
	}

}
