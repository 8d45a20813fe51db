/*
 * Fixed set of two self-test package types, NOADAPTER and ADAPTER, each pairing a numeric id with
 * a global settings key.
 */
package com.beltefen.indiaes.service.interfaces.sdconnect;

public final class SelfTestPackageType {
	private final int id;
	private final String globalSettingsKey;

	private static final int ID_NOADAPTER = 0;
	private static final int ID_ADAPTER = 1;
	private static final String KEY_NOADAPTER = "system.sdconnect.noadapter";
	private static final String KEY_ADAPTER = "system.sdconnect.adapter";

	public static final SelfTestPackageType NOADAPTER = new SelfTestPackageType(ID_NOADAPTER, KEY_NOADAPTER);
	public static final SelfTestPackageType ADAPTER = new SelfTestPackageType(ID_ADAPTER, KEY_ADAPTER);

	/**
	 * The constructor is private and the class final, so the two constants are the only instances
	 * and can be compared with ==.
	 */
	private SelfTestPackageType(int id, String globalSettingsKey) {
		this.id = id;
		this.globalSettingsKey = globalSettingsKey;
	}

	/**
	 * @return the globalSettingsKey
	 */
	public String getGlobalSettingsKey() {
		return globalSettingsKey;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

}
