package com.beltefen.indiaes.iframe;

import com.pelrelix.ds.gradex.tactic.TacticContext;
import com.pelrelix.ds.gradex.tactic.TacticListener;

/**
 * Stand-in for the context a plug-in runs in when the engine starts it from a tactic: the
 * tactic's context and the listener waiting for the tactic to complete.
 */
public class XentryContextGrdx implements XentryContext {

	private final TacticContext context;

	private final TacticListener listener;

	public XentryContextGrdx(TacticContext context, TacticListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public TacticContext getContext() {
		return context;
	}

	public TacticListener getListener() {
		return listener;
	}
}
