/*
 * Stands in as a Fin when no decoding applies. It keeps only the given string and returns that
 * string unchanged from both getFinValue and getFinUserValue. Every other accessor reports
 * absence: null for strings and the model group, 0 for getType, false for each flag, and an empty
 * list for model ranges.
 */
package com.beltefen.indiaes.iframe.vehiclecontext.fin;

import java.util.Collections;
import java.util.List;

public class UnsupportedFin implements Fin {

	private String fin;

	public UnsupportedFin(String fin) {
		this.fin = fin;
	}

	@Override
	public String getModel() {
		return null;
	}

	@Override
	public String getModelRange() {
		return null;
	}

	@Override
	@Deprecated
	public ModelGroup getModelGroup() {
		return null;
	}

	@Override
	public String getModelGroupId(){
		return null;
	}

	@Override
	public String getModelGroupName(){
		return null;
	}

	@Override
	public List<String> getModelGroupModelRanges() {
		// An empty list rather than null, so callers can iterate without a null check.
		// Collections.emptyList is immutable, so adding to it throws
		// UnsupportedOperationException.
		return Collections.emptyList();
	}

	@Override
	public String getWmi() {
		return null;
	}

	@Override
	public String getFinValue() {
		return fin;
	}

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public String getFinUserValue() {
		// Returns the same stored string as getFinValue, with no case change, so the two values
		// never differ here.
		return fin;
	}

	@Override
	public boolean isComplete() {
		return false;
	}

	@Override
	public boolean isVIN() {
		return false;
	}

	@Override
	public boolean isVINcv() {
		return false;
	}

	@Override
	public boolean mappedToModelGroup() {
		return false;
	}

	@Override
	public String getEngineModel() {
		return null;
	}

    @Override
    public String getModelYear() {
        return null;
    }

	@Override
	public String getFinPrefix() {
		return null;
	}

}
