/*
 * Describes one log file: its name, location store id, length and a stream over its content.
 */
package com.beltefen.indiaes.service.interfaces.logging;

import java.io.IOException;
import java.io.InputStream;

public interface ILogFile {

	String getFileName();

	String getLocationStoreId();
	
	InputStream getInputStream() throws IOException;

	long getLength();
}
