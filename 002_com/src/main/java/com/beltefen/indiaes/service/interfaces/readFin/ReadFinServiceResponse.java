package com.beltefen.indiaes.service.interfaces.readFin;

/**
 * Result of a FIN reading of all VCIs. If no result is available FIN as empty string "" is given
 */
public interface ReadFinServiceResponse {
	/**
	 * Shows the name of the diagnostic connector.
	 * @return the name of the diag connector as String
	 */
	public String getDiagConnector();
	
	/**
	 * Getter for the chassis number. If no chassis number could be read an empty string is returned.
	 * @return the read chassis number or empty string ("")
	 */
	public String getFin();
}
