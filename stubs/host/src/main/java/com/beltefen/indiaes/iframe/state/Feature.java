package com.beltefen.indiaes.iframe.state;

/**
 * Stand-in for the features an integration frame state may permit.
 */
public enum Feature {

	START_TIPS
}
