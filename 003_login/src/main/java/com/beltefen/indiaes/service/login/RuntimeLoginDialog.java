/*
 * A Swing dialog for user name and password that forwards its Login and Cancel buttons to
 * whichever DialogListener was set last, by the setter or by a start method. The start methods set
 * the listener and show the dialog, and startOnlineLogin also fills in the fields. Its HTTP
 * request and the online field names are not used. Closing the window goes through the Cancel
 * button, so the listener gets the same callback as for Cancel.
 */
package com.beltefen.indiaes.service.login;

import com.beltefen.indiaes.service.interfaces.browser.HTTPRequest;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * A plain login dialog: the status text, user and password fields, and the Login and Cancel
 * buttons that call the dialog listener; closing the window acts as Cancel.
 */
public class RuntimeLoginDialog extends JDialog implements RuntimeLoginDialogIfc {

	private static final long serialVersionUID = 1L;

	private final JLabel statusLabel = new JLabel(" ");
	private final JTextField userField = new JTextField(20);
	private final JPasswordField passwordField = new JPasswordField(20);
	/**
	 * This is null until a listener is given; the button handlers then do nothing.
	 */
	private DialogListener dialogListener;

	public RuntimeLoginDialog() {
		JPanel fields = new JPanel(new GridLayout(2, 2, 4, 4));
		fields.add(new JLabel("User"));
		fields.add(userField);
		fields.add(new JLabel("Password"));
		fields.add(passwordField);

		JButton loginButton = new JButton("Login");
		loginButton.addActionListener(e -> {
			if (dialogListener != null) {
				dialogListener.onLoginButton();
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(e -> {
			if (dialogListener != null) {
				dialogListener.onCancelButton();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(loginButton);
		buttons.add(cancelButton);

		JPanel content = new JPanel(new BorderLayout(8, 8));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(statusLabel, BorderLayout.NORTH);
		content.add(fields, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		// With DO_NOTHING Swing does not hide the window itself; the close is passed to the
		// listener's cancel handling instead.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// doClick fires the Cancel action listener just as a real press would.
				cancelButton.doClick();
			}
		});
		pack();
		// A null parent centres the dialog on the screen; pack first gives it the size the
		// centring uses.
		setLocationRelativeTo(null);
	}

	@Override
	public String getUserName() {
		return userField.getText();
	}

	@Override
	public String getPassword() {
		// The password field returns a char array, which is copied into a new String here.
		return new String(passwordField.getPassword());
	}

	@Override
	public void setLoginDilogListener(DialogListener loginDialogListener) {
		dialogListener = loginDialogListener;
	}

	@Override
	public void setStatusMessage(String statusMessage) {
		statusLabel.setText(statusMessage);
		// The dialog is packed again so that a longer status text fits.
		pack();
	}

	@Override
	public void setStatusMessage(String statusMessage, Object locationKey) {
		// The location key is ignored, and the text is shown in the same status label.
		setStatusMessage(statusMessage);
	}

	@Override
	public void startOfflineLogin(DialogListener loginListener) {
		dialogListener = loginListener;
		setVisible(true);
	}

	@Override
	public void startOnlineLogin(String offlineuserId, String offlineuserPassword, HTTPRequest postRequest,
			DialogListener aDialogListener) {
		userField.setText(offlineuserId);
		passwordField.setText(offlineuserPassword);
		dialogListener = aDialogListener;
		setVisible(true);
	}

	@Override
	public void closeLoginDialog() {
		dispose();
	}

	@Override
	public void setOnlineFieldNames(List<String> aFnames, List<String> aValues) {
		// the dialog has no online form to fill
	}
}
