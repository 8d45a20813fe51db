package com.beltefen.indiaes.iframe.vehiclecontext.fin;

import java.util.List;

/**
 * A decoded FIN. Lookups that find nothing return null rather than throwing, so callers must
 * null-check most getters. getType returns 0 when not found. getModelGroup is deprecated in favour
 * of getModelGroupName and getModelGroupModelRanges. getFinValue may differ from getFinUserValue,
 * which keeps the possibly lowercase input. isComplete also covers FINs with the wheel drive
 * character, while isVIN requires a complete VIN.
 */
public interface Fin {

	/**
	 * Returns the model code representing this FIN
	 *
	 * @return	Returns the modelCode or null if model code not found.
	 */
	String getModel();

	/**
	 *Returns the model represented by this FIN
	 *
	 * @return	Returns the modelRange or null if model range not found.
	 */
	String getModelRange();

	/**
	 * Returns the model group representing this FIN.
	 *
	 * @return the model group or null if model group not found.
	 * @deprecated	Use {@link #getModelGroupName()} to retrieve the model group
	 * 				or {@link #getModelGroupModelRanges()} to retrieve mapped model range.
	 */
	@Deprecated
	ModelGroup getModelGroup();

	/**
	 * Returns the internal model group id
	 * mapped to this FIN or null if no model group associated
	 *
	 * @return the model group id or null
	 */
	String getModelGroupId();

	/**
	 * Returns the model group name associated to this FIN
	 *
	 * @return the model group name or null
	 */
	String getModelGroupName();

	/**
	 * Returns the model ranges associated to this FIN with the internal model group id.
	 *
	 * @return the model ranges or null
	 */
	List<String> getModelGroupModelRanges();

	/**
	 * Returns the WMI part (first three characters) of the FIN
	 * @return
	 * 		The WMI or null if FIN does not matches VIN Format
	 */
	String getWmi();

	/**
	 * Returns the input FIN
	 * @return
	 * 		The FIN
	 */
	String getFinValue();

	/**
	 * Returns the table id of the FIN.
	 * @return
	 * 		The FIN's table id or 0 if not found
	 */
	int getType();

	/**
	 * Returns the original FIN which is a possibly lowercase string representation.
	 * @return
	 * 		The original FIN
	 */
	String getFinUserValue();

	/**
	 * Returns {@code true} for complete VINs or FINs which contains additionally the wheel drive character.
	 * @return
	 * 		See above
	 */
	boolean isComplete();

	/**
	 * Returns {@code true} when the input FIN was a complete VIN.
	 * @return
	 * 		See above
	 */
	boolean isVIN();

	/**
	 * Returns {@code true} for commercial vehicle VINs.
	 * @return
	 * 		See above
	 */
	boolean isVINcv();

	/**
	 * Returns {@code true} if the FIN is mapped to a model group.
	 * @return
	 * 		See above
	 */
	boolean mappedToModelGroup();

	/**
	 * Engine can be determined with this function by either the FIN or the model.
     * If there's no model yet the model calling is across all engines. Otherwise only calling of the matching engine.
	 * @return   engine model or null
	 */
	String getEngineModel();

	/**
	 * Returns the model year of the FIN representing a VIN.
	 *
	 * @return model year
	 */
	String getModelYear();

	/**
	 * Returns the prefix of the FIN.
	 *
	 * @return FIN prefix
	 */
	String getFinPrefix();

}
