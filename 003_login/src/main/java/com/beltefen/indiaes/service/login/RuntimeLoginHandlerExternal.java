/*
 * Performs an OIDC login in the system browser, using a small HTTP server bound to a loopback
 * port. startLoginDialog starts that server and points the redirect URI at it. It then opens the
 * browser on a local start page whose form posts itself to the authorization endpoint. The server
 * thread handles the browser's callback: it redirects to a finished or failure page, passes the
 * code-bearing request line to retrieveToken and reports the outcome to the stored Listener.
 * configure must run before a login, since it supplies the port range, page files, extra form
 * fields and the optional programs run after login and logout.
 */
package com.beltefen.indiaes.service.login;

import com.ixtatia.diagnosisplatform.utils.NetworkConfiguration;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequest;
import com.beltefen.indiaes.service.interfaces.browser.HTTPRequestParameter;
import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalSettingsService;
import com.pelrelix.ds.Res;
import com.pelrelix.ds.util.ApplicationLogger;
import com.pelrelix.ds.util.StringUtilities;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.http.cookie.Cookie;

public class RuntimeLoginHandlerExternal extends RuntimeLoginHandlerOIDC {
	
	private static final String GSS_SERVER_PORT = "auth.login.external.port";
	private static final int GSS_SERVER_PORT_DEFAULT = 9999;
	/**
	 * Prefix of settings that become extra hidden form fields; the prefix is cut off to form the
	 * field name, so auth.login.external.params.prompt yields a field named prompt.
	 */
	private static final String GSS_ADDITIONAL_PARAMETERS = "auth.login.external.params.";
	private static final String GSS_END_PAGE = "auth.login.external.endpage";
	private static final String END_PAGE_DEFAULT = "closeExternalLogin.html";
	private static final String GSS_FAILURE_PAGE = "auth.login.external.failurepage";
	private static final String FAILURE_PAGE_DEFAULT = "externalLoginFailed.html";

	private static final String GSS_LOGOUT_ENABLED = "auth.login.external.logoutenable";
	private static final boolean LOGOUT_ENABLED_DEFAULT = true;
	private static final String GSS_LOGOUT_URL = "auth.login.external.logouturl";
	private static final String LOGOUT_URL_DEFAULT = "{application:51}/tex/logout";
	
	private static final String GSS_EXT_CLIENT_ID = "auth.login.external.clientid";
	private static final String GSS_EXT_CLIENT_ID_DEFAULT = "<client-id>";

	/**
	 * Under this prefix, .login and .logout name a program to start, .dir its working folder and
	 * .args.0, .args.1 and so on its arguments.
	 */
	private static final String GSS_EXTERNAL_APPLICATION_PREFIX = "auth.login.external.appl";
	private static final String GSS_EXT_LOGIN_APPL = GSS_EXTERNAL_APPLICATION_PREFIX + ".login";
	private static final String GSS_EXT_LOGOUT_APPL = GSS_EXTERNAL_APPLICATION_PREFIX + ".logout";
	private static final String EXT_APPL_FOLDER_SUFIX = ".dir";
	private static final String EXT_APPL_ARGS_SUFIX = ".args.";


	private static int CLSID = 7409;
	private static int RES_EXTERNAL_TITLE = 0;
	private static int RES_EXTERNAL_MESSAGE = 1;
	private static int RES_EXTERNAL_SUBMIT = 2;
	
	/**
	 * Paths served by the local server; handleRequest looks for them anywhere in the request line,
	 * in the order start, receive, finished, failure.
	 */
	private static final String START_PAGE = "/startXentryExternalLogin";
	private static final String RECEIVE_PAGE = "/receiveXentryCode";
	private static final String FAILURE_PAGE = "/authenticationFailed";
	private static final String FINISHED_PAGE = "/authenticationFinished";
	private static final String LOCAL_SERVER_URI_PART = "http://127.0.0.1:";
	
	private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(RuntimeLoginHandlerExternal.class);
	
	/**
	 * Created anew by each startLoginDialog call; the dialog callbacks and the server thread read
	 * the bound port through this field.
	 */
	private LoginServer lServer;
	/**
	 * Stored so the server thread can report onLogin or onCancel after startLoginDialog has
	 * returned.
	 */
	private Listener listener;
	/**
	 * Candidate ports in ascending order, filled by configure; the server binds the first one that
	 * is free.
	 */
	private List<Integer> serverPortRange;
	private Properties additionalParameters;
	private String endPageFileName;
	private String extClientId;
	private String failurePageFileName;
	private String externalLogoutUrl;
	private boolean externalLogoutenabled;
	private Properties externalApplicationproperties;
	
	
	private class LoginServer {

		private ServerSocket myServerSocket;
		private Thread myThread;
		/**
		 * Set by startLoginDialog after the server thread is already running; the browser is
		 * opened only afterwards, so the first start page request finds it set.
		 */
		private String startPageContent;
		private Integer actualPort;
		

		// Binds to the first free loopback port of the given range and starts listening.
		private LoginServer(List<Integer> aPortRange) throws IOException {
			InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
			for (Integer port : aPortRange) {
				try {
					// Backlog 0 lets ServerSocket pick its default queue length. Only a
					// BindException moves on to the next port; any other IOException leaves the
					// constructor.
					myServerSocket = new ServerSocket(port.intValue(), 0, loopback);
					actualPort = port;
					break;
				} catch(BindException e){
					LOGGER.warn("XENTRY.LOGINCORE.0116", "Port " + port.intValue() + " is used");
				}
			}
			if(actualPort == null){
				// With range 9000-9002 all taken, three warnings are logged and this exception
				// reaches startLoginDialog, which cancels the login.
				throw new BindException("All ports are in use");
			}
			initThread();
		};


		// Terminate the listener.
		void terminate() {
			try {
				// Closing the socket makes a blocked accept throw, which ends the Task loop; Task
				// also calls this from its finally, and closing an already closed ServerSocket has
				// no effect.
				myServerSocket.close();
			} catch (IOException e) {
				LOGGER.error("XENTRY.LOGINCORE.0110", "Problem terminate embeded login server", e);
			}
		}

		private void initThread() {
			myThread = new Thread(new Task());
			myThread.setDaemon(true);
			myThread.start();
		}

		// A little thread with a loop listening to the socket
		private final class Task implements Runnable {

			@Override
			public void run() {
				try {
					boolean listen = true;
					while (listen) {
						// Blocks until the browser connects; throws an IOException once terminate
						// has closed the socket, which ends the loop.
						Socket socket = myServerSocket.accept();
						try {
							listen = handleRequest(socket);
						} catch (IOException e) {
							// a failed request ends this request only; the server goes on listening
							LOGGER.error("XENTRY.LOGINCORE.0111", "Problem with embeded login server", e);
						}
					}
				} catch (IOException e) {
					LOGGER.error("XENTRY.LOGINCORE.0111", "Problem with embeded login server", e);
				} finally {
					terminate();
				}
			}
		}

		// Handling current socket; returns false once the login flow has finished.
		@SuppressWarnings("boxing")
		private boolean handleRequest(Socket socket) throws IOException {
			InputStream is = socket.getInputStream();
			if (is == null) {
				return true;
			}

			try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {

				String line = br.readLine();
				if (line == null) {
					LOGGER.warn("XENTRY.LOGINCORE.0115", "Nothing read from socket request");
					return true;
				}
				
				// the authorization code is not written to the log
				logDetail("Received request line: ", line.replaceAll("code=[^&\\s]*", "code=***"));
				
				// Finish the communication and send given status to socket,
				// wait for new incoming request from socket.
				if (line.contains(START_PAGE)) {
					sendStartPageResponse(socket.getOutputStream());
				} else if (line.contains(RECEIVE_PAGE)) {
					// Example: GET /receiveXentryCode?code=abc HTTP/1.1 first gets a redirect to
					// the finished page and is then passed to handleLoginCode on this same thread,
					// so the browser is answered before the token exchange runs.
					if (line.contains("code=")) {
						sendRedirectToPage(socket.getOutputStream(),FINISHED_PAGE + "?lang=" + Res.getLocale().getLanguage());
						handleLoginCode(line);
					} else {
						String errorQuery = "";
						int queryIndex = line.indexOf("?");
						if (queryIndex > 0) {
							// Forwards the callback's query to the failure page: GET
							// /receiveXentryCode?error=access_denied HTTP/1.1 gives
							// &error=access_denied, so for an English locale the browser goes to
							// /authenticationFailed?lang=en&error=access_denied.
							errorQuery = "&" + line.substring(queryIndex + 1).split(" ")[0];
						}
						sendRedirectToErrorPage(socket.getOutputStream(), "?lang=" + Res.getLocale().getLanguage() + errorQuery);
					}
				} else if (line.contains(FINISHED_PAGE)) {
					sendFileContent(socket.getOutputStream(), endPageFileName);
					// The finished page is the last step of the flow, so false stops the accept
					// loop and the server closes.
					return false;
				} else if (line.contains(FAILURE_PAGE)) {
					sendFileContent(socket.getOutputStream(), failurePageFileName);
				}
			} finally {
				socket.close();
			}
			// Requests matching no known path are closed with no response, and the server keeps
			// listening.
			return true;
		}

		private void sendRedirectToErrorPage(OutputStream outputStream, String fragment) throws IOException {
			sendRedirectToPage(outputStream, FAILURE_PAGE + fragment);
		}


		private void sendRedirectToPage(OutputStream outputStream, String resource) throws IOException {
			logDetail("Redirecting browser to: " , resource);
			try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outputStream))) {
				// A 303 whose Location is absolute on the loopback address and bound port; closing
				// the writer flushes it and closes the socket's output.
				bw.write("HTTP/1.0 303 Ok\n");
				bw.write("Location: ");
				bw.write(LOCAL_SERVER_URI_PART + lServer.actualPort.intValue() + resource);
				bw.write("\nContent-Type: text/html\n");
				bw.write("\n");
		}
	}

		private void sendFileContent(OutputStream outputStream, String fileName) throws IOException {
			try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outputStream))) {
				bw.write("HTTP/1.0 200 Ok\n");
				bw.write("Content-Type: text/html\n");
				bw.write("\n\n");
				try (FileReader fr = new FileReader(fileName)) {
					char[] cb = new char[1024];
					int charsRead = 0;
					while (fr.ready() && charsRead > -1) {
						charsRead = fr.read(cb, 0, 1024);
						bw.write(cb, 0, charsRead);
					}
				}
			}
		}

		private void sendStartPageResponse(OutputStream outputStream) throws IOException {
			try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outputStream))) {
				bw.write("HTTP/1.0 200 Ok\n");
				bw.write("Content-Type: text/html\n");
				bw.write("\n");
				bw.write(startPageContent);
			}
		}
	}

	/**
	 * The server is created first because the redirect URI and the start page URL both need its
	 * port, and the page is built before the browser opens. If no port binds, the listener is
	 * cancelled and no dialog callbacks are set.
	 */
	@Override
	protected void startLoginDialog(final Listener aListener, final HTTPRequest postRequest) {
		listener = aListener;
		try {
			lServer = new LoginServer(serverPortRange);
			redirectUri = buildExternalRedirectUri();
			logDetail("Replaced redirect URI: " , redirectUri);
			lServer.startPageContent = buildStartPageContent(postRequest);
			openExternalBrowser(LOCAL_SERVER_URI_PART + lServer.actualPort.intValue() + START_PAGE);
		} catch (IOException e) {
			LOGGER.error("XENTRY.LOGINCORE.0112", "Problem create embeded login server", e);
			aListener.onCancel();
			return;
		}
		
		// Here the dialog only shows a status and offers login and cancel; navigation callbacks
		// are ignored because navigation happens in the external browser.
		loginDialog.setStatusMessage("EXTERNAL_LOGIN");
		loginDialog.setLoginDilogListener(new RuntimeLoginDialogIfc.DialogListener() {
			
			@Override
			public void onTargetNavigation(String lastNavigation, List<Cookie> cookies) {
				// Do nothing;
			}
			
			@Override
			public void onNavigationError() {
				// Do nothing;
			}
			
			@Override
			public void onLoginButton() {
				openExternalBrowser(LOCAL_SERVER_URI_PART + lServer.actualPort.intValue() + START_PAGE);				
			}

			@Override
			public void onCancelButton() {
				// Closing the socket ends the server thread, so a later browser callback finds
				// nothing listening and no login is reported.
				lServer.terminate();
				listener.onCancel();
			}
		});
		
	}

	private void handleLoginCode(String aCodeLine) {
		String codeLine = aCodeLine;
		if (codeLine.startsWith("GET ")) {
			codeLine = codeLine.substring(4);
		}
		// Searching only the last ten characters finds the protocol suffix, here the
		// eight-character HTTP/1.1; a line without it is used unchanged.
		int idx = codeLine.indexOf("HTTP/", codeLine.length() - 10);
		if (idx > 0) {
			codeLine = codeLine.substring(0, idx).trim();
		}
		try {
			boolean success = retrieveToken(LOCAL_SERVER_URI_PART + lServer.actualPort.intValue() + codeLine);
			if (success) {
				listener.onLogin();
				onUserAuthenticated();
			} else {
				listener.onCancel();
			}
			
		} catch (IOException e) {
			LOGGER.error("XENTRY.LOGINCORE.0109", "Error retrievind token", e);
			listener.onCancel();
		}
	}

	/**
	 * The form posts to loginServer plus authorizationEndPoint as soon as the page loads; the
	 * submit button remains for a browser that does not run the onLoad script.
	 */
	private String buildStartPageContent(final HTTPRequest postRequest) {
		StringBuilder sb = new StringBuilder("<html><head><title>");
		sb.append(Res.get(CLSID, RES_EXTERNAL_TITLE));
		sb.append("</title></head><body onLoad=\"document.form1.submit()\">");
		sb.append(Res.get(CLSID, RES_EXTERNAL_MESSAGE));
		sb.append("<form method=\"POST\" action=\"" + loginServer + authorizationEndPoint + "\" name=\"form1\">");

		// forwarding original parameters part
		for (HTTPRequestParameter p : postRequest.getParameters()) {
			// The incoming redirect_uri is swapped for the loopback receive page so the
			// authorization server sends the code back to this local server.
			if ("redirect_uri".equals(p.getName())) {
				appendParameterValue(sb, "redirect_uri", redirectUri);
			} else {
				appendParameterValue(sb, p.getName(), p.getValue());
			}
		}
		
		for (Object key : additionalParameters.keySet()) {
			String name = (String) key;
			String value = additionalParameters.getProperty(name);
			appendParameterValue(sb, name.substring(GSS_ADDITIONAL_PARAMETERS.length()), value);
		}
		
		sb.append("<input type=\"submit\" value=\"" + Res.get(CLSID, RES_EXTERNAL_SUBMIT) + "\"/></form></body></html>");
		return sb.toString();
	}

	protected String buildExternalRedirectUri() {
		return LOCAL_SERVER_URI_PART + lServer.actualPort.intValue() + RECEIVE_PAGE;
	}

	private void appendParameterValue(StringBuilder sb,String name,String value){
		sb.append("<input type=\"hidden\" name= \"");
		sb.append(name);
		sb.append("\" value=\"");
		sb.append(value);
		sb.append("\" />");
	}

	protected void openExternalBrowser(String startUri) {
		logDetail("Opening external browser with: ", startUri);
		try {
			Desktop.getDesktop().browse(new URI(startUri));
		} catch (IOException | URISyntaxException e) {
			LOGGER.error("XENTRY.LOGINCORE.0086", "Error navigating to target link", e);
		} 
	}
	
	private void logDetail(String... detailMessages){
		StringBuilder sBuilder = new StringBuilder();
		for (String m: detailMessages) {
			sBuilder.append(m);
		}
		LOGGER.info("XENTRY.LOGINCORE.0120", sBuilder.toString());
		
	}

	/**
	 * Port examples: 9000-9002 and 9002-9000 both give 9000, 9001 and 9002 because of the min and
	 * max; 9005 gives only 9005; an unparsable number leaves only the default 9999.
	 * super.configure runs after this class's own settings, and the external client id is read
	 * last.
	 */
	@Override
	public void configure(GlobalSettingsService gss) {
		//Reads the external login settings.
		endPageFileName = RuntimeLoginThreadTask.getSetting(gss, GSS_END_PAGE, END_PAGE_DEFAULT);
        failurePageFileName = RuntimeLoginThreadTask.getSetting(gss, GSS_FAILURE_PAGE, FAILURE_PAGE_DEFAULT);
        
        additionalParameters = gss.getSystemPropertiesFilteredOnPrefix(GSS_ADDITIONAL_PARAMETERS);
        
        externalApplicationproperties = gss.getSystemPropertiesFilteredOnPrefix(GSS_EXTERNAL_APPLICATION_PREFIX);
        
        externalLogoutUrl = RuntimeLoginThreadTask.getSetting(gss, GSS_LOGOUT_URL, LOGOUT_URL_DEFAULT);
        externalLogoutenabled = gss.getBooleanValue(GSS_LOGOUT_ENABLED, LOGOUT_ENABLED_DEFAULT);
        
        serverPortRange = new ArrayList<>();
        try{
        	String portValue = RuntimeLoginThreadTask.getSetting(gss, GSS_SERVER_PORT, String.valueOf(GSS_SERVER_PORT_DEFAULT));
        	if(portValue.contains("-")){
        		String[] ports = portValue.split("-");
        		int portStart = Integer.parseInt(ports[0]);
        		int portEnd = Integer.parseInt(ports[1]);
        		for (int p = Math.min(portStart,portEnd); p <= Math.max(portStart,portEnd); p++) {
        			serverPortRange.add(p);
				}
        	} else {
        		serverPortRange.add(Integer.parseInt(portValue));
        	}
        } catch(NumberFormatException e){
			serverPortRange.add(GSS_SERVER_PORT_DEFAULT);
			LOGGER.error("", "Error parsing port", e);
		}
        super.configure(gss);
        extClientId = RuntimeLoginThreadTask.getSetting(gss, GSS_EXT_CLIENT_ID, GSS_EXT_CLIENT_ID_DEFAULT);
	}
	
	@Override
	String getClientId() {
		return extClientId;
	}
	
	@Override
	public void logoutRefreshToken(String aRefreshToken) throws IOException {
		super.logoutRefreshToken(aRefreshToken);
		if(externalLogoutenabled){
			openExternalBrowser(NetworkConfiguration.replaceApplicationIdFromConfiguration(externalLogoutUrl));
		}
		onUserLoggedout();
	}
	
	private void onUserAuthenticated() {
		executeApplicationIfConfigured(GSS_EXT_LOGIN_APPL);
	}
	
	private void onUserLoggedout() {
		executeApplicationIfConfigured(GSS_EXT_LOGOUT_APPL);
	}
	
	/**
	 * Looks up settings by full key, for example auth.login.external.appl.login, .login.dir and
	 * .login.args.0. Without a program nothing runs; without a folder the working directory is
	 * used.
	 */
	private void executeApplicationIfConfigured(String prefix) {
		String application = externalApplicationproperties.getProperty(prefix);
		if(StringUtilities.isEmptyString(application)){
			LOGGER.debug("External application is not configured " + prefix);
			return;
		}
		String dir = externalApplicationproperties.getProperty(prefix + EXT_APPL_FOLDER_SUFIX);
		if(StringUtilities.isEmptyString(dir)){
			dir = System.getProperty("user.dir");
		}
		List<String> args = new ArrayList<>(5);
		// Arguments are read from index 0 upward and stop at the first missing index, so args.0
		// and args.2 without args.1 yield only args.0; at most 20 are read.
		for (int i=0, maxParam = 20; i < maxParam; i++) {
			String value = externalApplicationproperties.getProperty(prefix + EXT_APPL_ARGS_SUFIX + i);
			if (value == null)
				break;
			args.add(value);
		}
		doExecuteApplication(application,dir, args);
	}

	private void doExecuteApplication(String application, String dir, List<String> args) {
		LOGGER.info("XENTRY.LOGINCORE.0123","Executing\nApplication:" + application + "\nDir: " + dir + "\nArgs: " + String.join(",", args));
		File folder = new File(dir);
		if(! folder.exists() || ! folder.isDirectory()){
			LOGGER.error("XENTRY.LOGINCORE.0124","Directory does not exist or is not directory.");
		} else {
			final Runtime rt = getRuntime();
			// The program name becomes the first element of the command array; the process starts
			// in the given folder with this JVM's environment and is not waited for.
			args.add(0, application);
			try {
				rt.exec(args.toArray(new String[args.size()]), null,folder);
			} catch (IOException e) {
				LOGGER.error("XENTRY.LOGINCORE.0125", "Error executing application", e);
			}
		}
	}

	
	//Overridable to supply a different Runtime
	protected Runtime getRuntime(){
		return Runtime.getRuntime();
	}
	
	
}
