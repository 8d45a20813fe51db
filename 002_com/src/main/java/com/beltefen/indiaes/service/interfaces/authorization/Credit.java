package com.beltefen.indiaes.service.interfaces.authorization;

import java.util.ArrayList;
import java.util.List;

/**
 * This class encapsulate credit information for service presentation
 * 
 */
public class Credit {
	/**
	 * Final and never null, because the constructor creates it. addProductGroup therefore needs no
	 * null check.
	 */
	private final List<String> productGroups;
	private String id;
	private long duration;
	private String contractId;
	private String landcode;
	private String applicationId;
	private String btnr;
	private String hardwareId;
	private String orderNumber;
	private String brand;
	/**
	 * Kept as a String. No parsing or format check happens in this class.
	 */
	private String activationtime;
	private String status;
	/**
	 * This is a boxed Long and stays null until set. duration is a primitive and defaults to 0
	 * instead.
	 */
	private Long remainingTime;

	/**
	 * Every field except productGroups starts as null, or 0 for duration, until its setter runs.
	 */
	public Credit() {
		super();
		this.productGroups = new ArrayList<>();
	}

	/**
	 * Adds a product group to the list of product groups
	 * 
	 * @param productGroup product group to be added
	 */
	public void addProductGroup(String productGroup) {
		// Duplicates and null are accepted. The order of addition is preserved.
		productGroups.add(productGroup);
	}

	/**
	 * Returns the activation time.
	 * 
	 * @return activation time
	 */
	public String getActivationtime() {
		return activationtime;
	}

	/**
	 * Returns the application id.
	 * 
	 * @return application id
	 */
	public String getApplicationId() {
		return applicationId;
	}

	/**
	 * Returns the brand.
	 * 
	 * @return brand
	 */
	public String getBrand() {
		return brand;
	}

	/**
	 * Returns the BTNr.
	 * 
	 * @return BTNr
	 */
	public String getBtnr() {
		return btnr;
	}

	/**
	 * Returns the contract id.
	 * 
	 * @return contract id
	 */
	public String getContractId() {
		return contractId;
	}

	/**
	 * Returns the duration.
	 * 
	 * @return duration
	 */
	public long getDuration() {
		return duration;
	}

	/**
	 * Returns the hardware id.
	 * 
	 * @return hardware id
	 */
	public String getHardwareId() {
		return hardwareId;
	}

	/**
	 * Returns the id.
	 * 
	 * @return id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns the landcode.
	 * 
	 * @return landcode
	 */
	public String getLandcode() {
		return landcode;
	}

	/**
	 * Returns the order number.
	 * 
	 * @return order number
	 */
	public String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * Returns the productgroups.
	 * 
	 * @return productgroups
	 */
	public List<String> getProductGroups() {
		// Returns the internal list, not a copy. Callers that modify it change this Credit.
		return productGroups;
	}

	/**
	 * Returns the status.
	 * 
	 * @return status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the remaingTime
	 */
	public Long getRemainingTime() {
		return remainingTime;
	}


	/**
	 * Sets the activation time.
	 * 
	 * @param activationtime activation time
	 */
	public void setActivationtime(String activationtime) {
		this.activationtime = activationtime;
	}

	/**
	 * Sets the application id.
	 * 
	 * @param applicationId application id
	 */
	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	/**
	 * Sets the brand.
	 * 
	 * @param brand brand
	 */
	public void setBrand(String brand) {
		this.brand = brand;
	}

	/**
	 * Sets the BTNr.
	 * 
	 * @param btnr BTNr
	 */
	public void setBtnr(String btnr) {
		this.btnr = btnr;
	}

	/**
	 * Sets the contract id.
	 * 
	 * @param contractId contract id
	 */
	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	/**
	 * Sets the duration.
	 * 
	 * @param duration duration
	 */
	public void setDuration(long duration) {
		this.duration = duration;
	}

	/**
	 * Sets the hardware id.
	 * 
	 * @param hardwareId hardware id
	 */
	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	/**
	 * Sets the id.
	 * 
	 * @param id id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Sets the landcode.
	 * 
	 * @param landcode landcode
	 */
	public void setLandcode(String landcode) {
		this.landcode = landcode;
	}

	/**
	 * Sets the order number.
	 * 
	 * @param orderNumber order number
	 */
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	/**
	 * Sets the status.
	 * 
	 * @param status status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Sets the remaining Time.
	 * 
	 * @param remainingTime remaining time
	 */
	public void setRemainingTime(Long remainingTime) {
		// Passing null clears the value. Unboxing the getter's result then throws
		// NullPointerException.
		this.remainingTime = remainingTime;
	}

}
