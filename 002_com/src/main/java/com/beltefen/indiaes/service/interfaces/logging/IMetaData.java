/*
 * Describes a metadata entry: its creation time, backing file, base name and a stream for reading
 * it.
 */
package com.beltefen.indiaes.service.interfaces.logging;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface IMetaData {
	long getCreationTime();

	File getFile();

	InputStream getInputStream() throws IOException;

	String getBaseName();

}
