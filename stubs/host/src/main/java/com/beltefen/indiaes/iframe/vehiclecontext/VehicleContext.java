package com.beltefen.indiaes.iframe.vehiclecontext;

import com.beltefen.indiaes.iframe.vehiclecontext.fin.Fin;
import com.beltefen.indiaes.service.interfaces.FDOKService.FDOKResponseListener;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the integration frame's vehicle context: plain fields the host sets, and the
 * listeners waiting for the FDOK response, which the host fires.
 */
public class VehicleContext {

	private Fin fin;

	private String brand;

	private String germanBrand;

	private String productGroup;

	private String germanProductGroup;

	private String modelRange;

	private String modelRangeName;

	private String germanModelRangeName;

	private String[] modelList;

	private String[] engineModel;

	private String[] gearModel;

	private String cabinModel;

	private final List<FDOKResponseListener> fdokResponseListeners = new CopyOnWriteArrayList<FDOKResponseListener>();

	public Fin getFin() {
		return fin;
	}

	public void setFin(Fin fin) {
		this.fin = fin;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getGermanBrand() {
		return germanBrand;
	}

	public void setGermanBrand(String germanBrand) {
		this.germanBrand = germanBrand;
	}

	public String getProductGroup() {
		return productGroup;
	}

	public void setProductGroup(String productGroup) {
		this.productGroup = productGroup;
	}

	public String getGermanProductGroup() {
		return germanProductGroup;
	}

	public void setGermanProductGroup(String germanProductGroup) {
		this.germanProductGroup = germanProductGroup;
	}

	public String getModelRange() {
		return modelRange;
	}

	public void setModelRange(String modelRange) {
		this.modelRange = modelRange;
	}

	public String getModelRangeName() {
		return modelRangeName;
	}

	public void setModelRangeName(String modelRangeName) {
		this.modelRangeName = modelRangeName;
	}

	public String getGermanModelRangeName() {
		return germanModelRangeName;
	}

	public void setGermanModelRangeName(String germanModelRangeName) {
		this.germanModelRangeName = germanModelRangeName;
	}

	public String[] getModelList() {
		return modelList;
	}

	public void setModelList(String... modelList) {
		this.modelList = modelList;
	}

	public String[] getEngineModel() {
		return engineModel;
	}

	public void setEngineModel(String... engineModel) {
		this.engineModel = engineModel;
	}

	public String[] getGearModel() {
		return gearModel;
	}

	public void setGearModel(String... gearModel) {
		this.gearModel = gearModel;
	}

	public String getCabinModel() {
		return cabinModel;
	}

	public void setCabinModel(String cabinModel) {
		this.cabinModel = cabinModel;
	}

	public void addFDOKResponseListener(FDOKResponseListener listener) {
		fdokResponseListeners.add(listener);
	}

	public void removeFDOKResponseListener(FDOKResponseListener listener) {
		fdokResponseListeners.remove(listener);
	}

	/**
	 * Reports the FDOK response to the listeners registered at this moment.
	 * 
	 * @param success <code>true</code> calls onSuccess, <code>false</code> onError.
	 */
	public void fireFDOKResponse(boolean success) {
		for (FDOKResponseListener listener : fdokResponseListeners) {
			if (success) {
				listener.onSuccess();
			} else {
				listener.onError();
			}
		}
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("VehicleContext[");
		buffer.append("fin = ").append(fin);
		buffer.append(", brand = ").append(brand);
		buffer.append(", germanBrand = ").append(germanBrand);
		buffer.append(", productGroup = ").append(productGroup);
		buffer.append(", germanProductGroup = ").append(germanProductGroup);
		buffer.append(", modelRange = ").append(modelRange);
		buffer.append(", modelRangeName = ").append(modelRangeName);
		buffer.append(", germanModelRangeName = ").append(germanModelRangeName);
		buffer.append(", modelList = ").append(Arrays.toString(modelList));
		buffer.append(", engineModel = ").append(Arrays.toString(engineModel));
		buffer.append(", gearModel = ").append(Arrays.toString(gearModel));
		buffer.append(", cabinModel = ").append(cabinModel);
		buffer.append("]");
		return buffer.toString();
	}
}
