/*
 * Decides whether the multiplexer with the given serial is blacklisted.
 */
package com.beltefen.indiaes.service.interfaces.sdconnect;

public interface BlacklistAuthority {

	boolean isMultiplexerBlacklisted(String multiplexerSerial);
}
