package com.beltefen.indiaes.iframe.vehiclecontext.fin;

import com.beltefen.indiaes.iframe.vehiclecontext.fin.exception.FinAnalysisException;

/**
 * Implementations return a Fin or throw a FinAnalysisException subtype such as FinFormatException
 * or VinNotFoundInVeDocException.
 */
public interface FinDecoder {

	/**
	 * Decodes the FIN and return a workable FIN object with the corresponding information
	 * @param fin The fin/vin to be decoded
	 * @param language The language id for communication with VeDoc
	 * @return a Fin object
	 * @throws FinAnalysisException
	 */
	Fin decode(String fin, String language) throws FinAnalysisException;

}
