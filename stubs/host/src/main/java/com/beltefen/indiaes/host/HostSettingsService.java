package com.beltefen.indiaes.host;

import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalSettingsService;
import com.beltefen.indiaes.service.interfaces.globalsettings.ProxyConfig;
import com.beltefen.indiaes.service.interfaces.globalsettings.ServerConfig;
import com.ixtatia.diagnosisplatform.utils.NetworkConfiguration;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.xml.sax.Attributes;

/**
 * Stand-in for the host's settings service: system settings, the server config of each application
 * id ({@code server.<appId>.address}, {@code .port}, {@code .ping}, {@code .proxy}, {@code .ssl}) and
 * the proxy ({@code proxy.host}, {@code proxy.port}), all from one properties file.
 */
public class HostSettingsService implements GlobalSettingsService {

	private static final String SERVER_PREFIX = "server.";
	private static final String PROXY_HOST = "proxy.host";
	private static final String PROXY_PORT = "proxy.port";

	private final Properties settings;

	public HostSettingsService(Properties settings) {
		this.settings = settings;
	}

	/** Reads the settings from a properties file (UTF-8). */
	public static HostSettingsService load(Path file) throws IOException {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			p.load(r);
		}
		return new HostSettingsService(p);
	}

	/** Lets NetworkConfiguration answer an application id with the URL of its server config. */
	public void resolveApplicationUrls() {
		NetworkConfiguration.setUrlResolver(this::getApplicationUrl);
	}

	/** The base URL (scheme, address and port) of an application's server config; "" if it has none. */
	public String getApplicationUrl(int appId) {
		ServerConfig config = getServerConfig(appId);
		if (config == null) {
			return "";
		}
		String port = config.getPort() == null ? "" : ":" + config.getPort();
		return (config.isUseSSL() ? "https://" : "http://") + config.getAddress() + port;
	}

	@Override
	public ServerConfig getServerConfig(int serverType) {
		String prefix = SERVER_PREFIX + serverType + ".";
		String address = settings.getProperty(prefix + "address");
		if (address == null) {
			return null;
		}
		return new ServerConfig(address, settings.getProperty(prefix + "port"), settings.getProperty(prefix + "ping"),
				getBooleanValue(prefix + "proxy", false), getBooleanValue(prefix + "ssl", false));
	}

	@Override
	public ProxyConfig getProxyConfig(int appId) {
		ServerConfig config = getServerConfig(appId);
		String host = settings.getProperty(PROXY_HOST);
		int port = getIntValue(PROXY_PORT, -1);
		if (config == null || !config.isUseProxy() || host == null || port < 0) {
			return null;
		}
		return new ProxyConfig(host, port);
	}

	@Override
	public String getSystemSetting(String key) {
		return settings.getProperty(key);
	}

	@Override
	public void setSystemSetting(String key, String value) {
		settings.setProperty(key, value);
	}

	@Override
	public List<String> getSortedSystemPropertyKeysFilteredOnPrefix(String prefix) {
		List<String> keys = new ArrayList<>();
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith(prefix)) {
				keys.add(key);
			}
		}
		keys.sort(null);
		return keys;
	}

	@Override
	public Properties getSystemPropertiesFilteredOnPrefix(String prefix) {
		Properties filtered = new Properties();
		for (String key : getSortedSystemPropertyKeysFilteredOnPrefix(prefix)) {
			filtered.setProperty(key, settings.getProperty(key));
		}
		return filtered;
	}

	@Override
	public int getIntValue(String key, int defaultValue) {
		try {
			return Integer.parseInt(settings.getProperty(key, "").trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	@Override
	public boolean getBooleanValue(String key, boolean defaultValue) {
		String value = settings.getProperty(key);
		return value == null || value.isBlank() ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	@Override
	public String getUserSettingLanguage() {
		return settings.getProperty(USER_PREF_LANGUAGE, Locale.getDefault().getDisplayLanguage());
	}

	// --- the host's lifecycle calls: nothing to do --- //

	@Override
	public void initialize(Attributes attributes) {
	}

	@Override
	public void start() {
	}

	@Override
	public void stop() {
	}

	@Override
	public void logout() {
	}

	@Override
	public void onExit() {
	}

	// --- not used by the project's code --- //

	@Override
	public float getFloatValue(String key, float defaultValue) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setLicensedLocaleId(String licensedLangugageId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getValueFromLanguageSetting(String langSettingKey) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getValueFromLanguageSetting(String langSettingKey, String defaultValue) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectedDefaultBrand() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectedDefaultBrandID() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectedDefaultProductGroup() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectedDefaultProductGroupID() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectedUnitSystem() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectedLanguage() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectedDateFormat() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectedTimeFormat() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectDateTimeValidFormat() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectedPaperFormat() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Set<String> getSystemSettingSet(String key, String delimiter) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<String> getSystemSettingList(String key, String delimiter) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getLogSetting(String key) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setLogSetting(String key, String value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getUserSelectedFeedBack() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Map<String, String> getUserSettingsSubMap(String prefix) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Map<String, String> getLanguageSettingsSubMap(String prefix) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setUserSettingLanguageOverride(String language) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setCurrentUserSettings(String key, String value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getCurrentUserSettings(String key) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<String> getKeysFromLanguageSettings(String prefix) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void forceReloadOfGlobalSystemProperties() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isOnline() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setOnline(boolean online) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getPreferredAppInstance(int mode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getServerConnectivity(int serverType) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getSystemType() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean getAvailability(int nAppID) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Hashtable<String, String> getDynamicParameters(int nAppID) {
		throw new UnsupportedOperationException();
	}
}
