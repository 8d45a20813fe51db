package com.beltefen.indiaes.host;

import com.beltefen.indiaes.service.interfaces.XentryServiceException;
import com.beltefen.indiaes.service.interfaces.usernotification.UserMessageNotificationService;

import java.awt.Dimension;
import java.io.PrintStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.xml.sax.Attributes;

/**
 * Stand-in for the host's user notifications: prints each message instead of showing it.
 */
public class HostNotificationService implements UserMessageNotificationService {

	private final PrintStream out;

	public HostNotificationService(PrintStream out) {
		this.out = out;
	}

	@Override
	public void error(int rMessageId, XentryServiceException rCausing) {
		out.println("notification: error " + rMessageId + ": " + rCausing.getId() + " " + rCausing.getMessage()
				+ (rCausing.getCause() == null ? "" : " (" + rCausing.getCause().getMessage() + ")"));
	}

	// --- the host's lifecycle calls: nothing to do --- //
	@Override public void initialize(Attributes attributes) { }
	@Override public void start() { }
	@Override public void stop() { }
	@Override public void logout() { }
	@Override public void onExit() { }

	// --- not used by the project's code --- //
	@Override public void error(int id) { throw new UnsupportedOperationException(); }
	@Override public boolean errorWithRetry(int id) { throw new UnsupportedOperationException(); }
	@Override public void error(int id, Object[] params) { throw new UnsupportedOperationException(); }
	@Override public void errorModal(int id, Object[] params) { throw new UnsupportedOperationException(); }
	@Override public void info(int id) { throw new UnsupportedOperationException(); }
	@Override public void infoModal(int id, Object[] params) { throw new UnsupportedOperationException(); }
	@Override public int question(int id) { throw new UnsupportedOperationException(); }
	@Override public int question(int id, Object[] params, Dimension d) { throw new UnsupportedOperationException(); }
	@Override public int questionWithTimeout(int id, Object[] params, Dimension d, int timeout) { throw new UnsupportedOperationException(); }
	@Override public JButton custom(int id, JButton[] buttons) { throw new UnsupportedOperationException(); }
	@Override public JButton custom(int id, JButton[] buttons, ImageIcon icon) { throw new UnsupportedOperationException(); }
	@Override public void showMessage(int id) { throw new UnsupportedOperationException(); }
	@Override public void showMessage(String message) { throw new UnsupportedOperationException(); }
	@Override public void hideMessage() { throw new UnsupportedOperationException(); }
	@Override public void showInfoMessage(String message) { throw new UnsupportedOperationException(); }
	@Override public void showErrorMessage(String message) { throw new UnsupportedOperationException(); }
	@Override public Object selectOption(int id, Object[] options) { throw new UnsupportedOperationException(); }
	@Override public int generalQuery(String title, String text, Object[] buttons) { throw new UnsupportedOperationException(); }
	@Override public int generalDialog(String title, String message, int type, int optionType, Object[] options, Icon icon) { throw new UnsupportedOperationException(); }
	@Override public void customizedInputDialog(String title, String message, String panelTitle, int rows, int columns, Object[] options, String[] retValue, DialogCallback callback) { throw new UnsupportedOperationException(); }
	@Override public void textFieldInputDialog(String title, String message, String labelTitle, String initialValue, JTextField field, Object[] options, String retValue, String[] retValues, DialogCallback callback) { throw new UnsupportedOperationException(); }
	@Override public void customInputDialog(String title, String message, JPanel panel, String labelTitle, String initialValue, JTextField field, Object[] options, String retValue, String[] retValues, DialogCallback callback) { throw new UnsupportedOperationException(); }
	@Override public int selectWithTable(TableModel model, String message, String title) { throw new UnsupportedOperationException(); }
}
