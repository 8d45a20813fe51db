package com.beltefen.indiaes.host;

import com.beltefen.indiaes.iframe.auth.exceptions.AuthenticationFailedException;
import com.beltefen.indiaes.iframe.auth.login.LoginListener;
import com.beltefen.indiaes.service.interfaces.userinfo.UserInformationListener;
import com.beltefen.indiaes.service.interfaces.userinfo.UserInformationService;
import com.beltefen.indiaes.service.userinfo.CompanyInfo;

import java.util.List;

import org.xml.sax.Attributes;

/**
 * Stand-in for the host's user information service: the user's id and whether the user is
 * authenticated, as the host sets them.
 */
public class HostUserInformationService implements UserInformationService {

	private final String id;

	private volatile boolean authenticated;

	public HostUserInformationService(String id, boolean authenticated) {
		this.id = id;
		this.authenticated = authenticated;
	}

	public void setAuthenticated(boolean authenticated) {
		this.authenticated = authenticated;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public boolean isUserLoggedIn() {
		return authenticated;
	}

	/** The user's data; refused while the user is not authenticated. */
	@Override
	public String getUserData() throws AuthenticationFailedException {
		if (!authenticated) {
			throw new AuthenticationFailedException("HOST.USERINFO", "User " + id + " is not authenticated.");
		}
		return "id=" + id;
	}

	// --- the host's lifecycle calls: nothing to do --- //
	@Override public void initialize(Attributes attributes) { }
	@Override public void start() { }
	@Override public void stop() { }
	@Override public void logout() { }
	@Override public void onExit() { }

	// --- not used by the project's code --- //
	@Override public String getName() { throw new UnsupportedOperationException(); }
	@Override public String getFirstName() { throw new UnsupportedOperationException(); }
	@Override public String getTelNo() { throw new UnsupportedOperationException(); }
	@Override public String getFaxNo() { throw new UnsupportedOperationException(); }
	@Override public String getEMail() { throw new UnsupportedOperationException(); }
	@Override public boolean isUserInRole(String role) { throw new UnsupportedOperationException(); }
	@Override public void register(UserInformationListener l) { throw new UnsupportedOperationException(); }
	@Override public void register(UserInformationListener l, int nHiddenTantBevor) { throw new UnsupportedOperationException(); }
	@Override public void unregister(UserInformationListener l) { throw new UnsupportedOperationException(); }
	@Override public void refresh() { throw new UnsupportedOperationException(); }
	@Override public List<CompanyInfo> getCompanyInfo() { throw new UnsupportedOperationException(); }
	@Override public LoginListener getLoginListener() { throw new UnsupportedOperationException(); }
	@Override public boolean isConsumable(String input) { throw new UnsupportedOperationException(); }
	@Override public String consume(String input) { throw new UnsupportedOperationException(); }
}
