package com.beltefen.indiaes.iframe.vehiclecontext.fin;

/**
 * Stand-in for the frame's decoded FIN: a plain value whose decoded parts the host sets. Parts
 * nobody sets are not found, as for an unsupported FIN.
 */
public class SimpleFin extends UnsupportedFin {

	/** Length of a complete FIN or VIN */
	private static final int COMPLETE_LENGTH = 17;

	private final boolean vin;

	private String model;

	private String modelRange;

	private String engineModel;

	private String modelYear;

	/**
	 * @param finUserValue the FIN or VIN as entered.
	 * @param vin <code>true</code> if the value is a VIN.
	 */
	public SimpleFin(String finUserValue, boolean vin) {
		super(finUserValue);
		this.vin = vin;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setModelRange(String modelRange) {
		this.modelRange = modelRange;
	}

	public void setEngineModel(String engineModel) {
		this.engineModel = engineModel;
	}

	public void setModelYear(String modelYear) {
		this.modelYear = modelYear;
	}

	@Override
	public String getModel() {
		return model;
	}

	@Override
	public String getModelRange() {
		return modelRange;
	}

	@Override
	public String getFinValue() {
		return getFinUserValue().toUpperCase();
	}

	/**
	 * A FIN or VIN is complete with its 17 characters; a FIN may carry one more.
	 */
	@Override
	public boolean isComplete() {
		int length = getFinUserValue().length();
		return length == COMPLETE_LENGTH || !vin && length == COMPLETE_LENGTH + 1;
	}

	@Override
	public boolean isVIN() {
		return vin && isComplete();
	}

	@Override
	public String getEngineModel() {
		return engineModel;
	}

	@Override
	public String getModelYear() {
		return modelYear;
	}

	/**
	 * @return the FIN as its value.
	 */
	@Override
	public String toString() {
		return getFinValue();
	}
}
