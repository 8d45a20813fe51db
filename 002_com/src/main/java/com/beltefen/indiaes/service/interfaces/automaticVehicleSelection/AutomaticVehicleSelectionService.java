/*
 * Contract for a service that reads and decodes the vehicle FIN into an
 * AutomaticVehicleSelectionResponse. It can be enabled per product group and tracks whether a FIN
 * is available. It also keeps settable product group and brand ids.
 */
package com.beltefen.indiaes.service.interfaces.automaticVehicleSelection;

import com.beltefen.indiaes.service.interfaces.XentryService;

public interface AutomaticVehicleSelectionService extends XentryService {
	
	public final static String CONFIG_FILE = "autoselection.config";
	
	/**
	 * A regex that splits on commas along with the whitespace around them, so "A , B" yields "A"
	 * and "B".
	 */
	public final static String PG_DELIMITER = "\\s*,\\s*";

	public boolean isEnabled();

	public boolean isEnabledFor(String pproductGroupID);
	
	public AutomaticVehicleSelectionResponse readAndDecodeFin();

	public AutomaticVehicleSelectionResponse readAndDecodeFin(Object callerContext);

	public boolean isFINavailable();
	
	public void setFINunavailable();

	public String getProductGroupID();

    	public void setProductGroupID(String pproductGroupID);

	public String getBrandID();
	
    	public void setBrandID(String pBrandID);

	public boolean stopReadFin();
	
	public boolean lastReadFinEmpty();
	
}
