package com.beltefen.indiaes.service.interfaces.usernotification;

import com.beltefen.indiaes.service.interfaces.XentryService;
import com.beltefen.indiaes.service.interfaces.XentryServiceException;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

/**
 * The interface for user notification
 *
 */
public interface UserMessageNotificationService extends XentryService
{
	/**
	 * Shows an error dialog for a message ID with no format parameters. The overloads below add
	 * either a causing exception or MessageFormat arguments. With MessageFormat, the parameters
	 * fill the numbered placeholders in the message text: for example, {"A", "B"} turns "{0} of
	 * {1}" into "A of B". A parameter array that is shorter than the highest placeholder leaves
	 * that placeholder unfilled. Of the error variants, only errorModal is documented as modal.
	 * The question and generalQuery variants return the index of the pressed button, so callers
	 * must map that index back to their own options array. For custom, the callbacks of the
	 * supplied buttons arrive with message ID -1, and each button has to answer them itself.
	 */
	public void error(int rMessageId);

	/**
	 * Die Methode zeigt einen Error-Dialog mit "Wiederholen" und "Abbruch" Button.
	 *
	 * @param rMessageId message id
	 * @return true - wenn wiederholt werden soll; false - wenn Abbruch gewaehlt wird
	 */
	public boolean errorWithRetry(int rMessageId);

	/**
	 * Die Methode zeigt einen Error-Dialog mit "OK" Button.
	 *
	 * @param rMessageId message id
	 * @param rCausing   Exception which caused the problem
	 */
	public void error(int rMessageId, XentryServiceException rCausing);

	/**
	 * Die Methode zeigt einen Error-Dialog mit "OK" Button.
	 *
	 * @param rMessageId message id
	 * @param messageFormatParameters Parameters used to form the final message by using java.text.MessageFormat
	 */
	public void error(int rMessageId, Object[] messageFormatParameters);

	/**
     * Die Methode zeigt einen modalen Error-Dialog mit "OK" Button.
     *   
     * @param rMessageId message id
     * @param messageFormatParameters Parameters used to form the final message by using java.text.MessageFormat
     */
    public void errorModal (int rMessageId, Object[] messageFormatParameters); 

	/**
	 * Die Methode zeigt einen Info-Dialog mit "OK" Button.
	 *
	 * @param rMessageId message id
	 */
	public void info(int rMessageId);

    /**
     * Die Methode zeigt einen modalen Info-Dialog mit "OK" Button.
     *
     * @param messageId message id
     */
    public void infoModal(int messageId, Object[] params);

	/**
	 * Zeigt einen Frage-Dialog an.
	 *
	 * @param messageId message id
	 * @return Index des gedrueckten Buttons
	 */
	public int question(int messageId);

	/**
	 * Zeigt einen Frage-Dialog mit der angegebenen Groesse an.
	 *
	 * @param messageId message id
	 * @param messageFormatParameters Parameters used to form the final message by using java.text.MessageFormat
	 * @param dimension Groesse des Dialogs
	 * @return Index des gedrueckten Buttons
	 */
	public int question(int messageId, Object[] messageFormatParameters, Dimension dimension);

	/**
	 * Zeigt einen Frage-Dialog an, der nach einer Zeitspanne geschlossen wird.
	 *
	 * @param messageId message id
	 * @param messageFormatParameters Parameters used to form the final message by using java.text.MessageFormat
	 * @param dimension Groesse des Dialogs
	 * @param timeout Zeitspanne bis zum Schliessen
	 * @return Index des gedrueckten Buttons
	 */
	public int questionWithTimeout(int messageId, Object[] messageFormatParameters, Dimension dimension, int timeout);

	/**
	 * Besonderer Dialog, als Buttons koennen hierbei selbst gebaute Buttons genutzt werden.
	 * Da Callbacks von selbstgebauten Buttons ankommen, ist die Messageid die ankommt -1 und muss durch den Button selber beantwortet werden
	 *
	 * @param messageId message id
	 * @param buttons die anzuzeigenden Buttons
	 * @return Pressed Button
	 */
	public JButton custom(int messageId, JButton[] buttons);

	/**
     * Besonderer Dialog, als Buttons koennen hierbei selbst gebaute Buttons genutzt werden.
     * Da Callbacks von selbstgebauten Buttons ankommen (Meldungs-Nr. -1), muessen diese durch die Buttons selber beantwortet werden
     *
     * @param messageId
     * @param buttons
     * @param icon
     * @see #custom(int, JButton[])
     */
    public JButton custom(int messageId, JButton[] buttons, ImageIcon icon);

	/**
	 * Methode wird benutzt um eine Nachricht anzuzeigen, die ueber ihre ID definiert ist.
	 *
	 * @param messageId Nachrichten-ID
	 */
	public void showMessage(int messageId);

	/**
	 * Methode wird benutzt um eine Nachricht anzuzeigen.
	 *
	 * @param message Nachrichtentext
	 */
	public void showMessage(String message);

	/**
	 * Methode wird benutzt um eine bereits angezeigte Nachricht wieder ausblenden.
	 */
	public void hideMessage();

	/**
	 * Methode wird benutzt um eine Nachricht anzuzeigen
	 *
	 * @param message Der anzuzeigende Meldungstext
	 */
	public void showInfoMessage(String message);

	/**
	 * Methode wird benutzt, um einen Dialog fuer eine Fehlermeldung anzuzeigen.
	 *
	 * @param message Der anzuzeigende Meldungstext
	 */
	public void showErrorMessage(String message);

	/**
	 * Zeigt einen Dialog an und laesst den Benutzer eine Option waehlen.
	 *
	 * @param rMessageId die Nachrichten-ID die anzuzeigen ist.
	 * @param options die verfuegbaren Optionen
	 * @return die ausgewaehlte Option
	 */
	public Object selectOption(int rMessageId, Object[] options);

	/**
	 * Dialog welcher diverse Optionen anbietet.
	 *
	 * @param aTitle der Dialogtitel
	 * @param aFormattedText Der Text des Dialogs
	 * @param someButtons Ein Array von Buttonstrings
	 * @return Den Index des gedrueckten Buttons
	 */
	public int generalQuery(String aTitle, String aFormattedText, Object[] someButtons);

	/**
	 * Allgemeiner Dialog, welcher diverse Optionen wie jene des JOptionPane darstellen kann.
	 *
	 * @param aTitle der Dialogtitel
	 * @param aMessage der Meldungstext
	 * @param aMessageType Art der Meldung
	 * @param anOptionType Art der Optionen
	 * @param someOptions die verfuegbaren Optionen
	 * @param anIcon das anzuzeigende Icon
	 * @return Den Index des gedrueckten Buttons
	 */
	public int generalDialog(String aTitle, String aMessage, int aMessageType, int anOptionType, Object[] someOptions, Icon anIcon);

	/**
	 * Individuelle Eingabefelder mit Rueckantwortmoeglichkeit.
	 *
	 * @param title       der Dialogtitel
	 * @param aMessage        Fliesstext
	 * @param aPanelTitle Titel des Panels
	 * @param rows        anzahl der Zeilen im Eingabefeld
	 * @param columns     anzahl der Spalten im Eingabefeld
	 * @param someOptions die verfuegbaren Optionen
	 * @param aRetValue      Rueckgabewerte
	 * @param callback    Callback fuer die Rueckantwort
	 */
	public void customizedInputDialog(String title, String aMessage, String aPanelTitle,
			int rows, int columns, Object[] someOptions, String[] aRetValue, DialogCallback callback);

	/**
	 * Individuelle Eingabefelder mit Rueckantwortmoeglichkeit.
	 *
	 * @param title     der Dialogtitel
	 * @param aMessage         Meldungstext
	 * @param aLabelTitle hier erscheint der Text neben dem Werteingabefeld
	 * @param anInitialValue Anfangswert
	 * @param aTextField  das Werteingabefeld selbst
	 * @param someOptions  das Array mit den Rueckgabemoeglichkeiten
	 * @param aRetValue   Rueckgabewert
	 * @param someRetValues Rueckgabewerte
	 * @param callback     Callback fuer die Rueckantwort
	 */
	public void textFieldInputDialog(String title, String aMessage, String aLabelTitle, String anInitialValue, JTextField aTextField,
		Object[] someOptions, String aRetValue, String someRetValues[], DialogCallback callback);

	/**
	 * Individuelle Eingabefelder mit Rueckantwortmoeglichkeit.
	 *
	 * @param aTitle       der Dialogtitel
	 * @param aMessage        Fliesstext
	 * @param aPanel       vorab zu gebende Panel
	 * @param aLabelTitle hier erscheint der Text neben dem Werteingabefeld
	 * @param anInitialValue Anfangswert
	 * @param aTextField  das Werteingabefeld selbst
	 * @param someOptions  das Array mit den Rueckgabemoeglichkeiten
	 * @param aRetValue   Rueckgabewert
	 * @param someRetValues Rueckgabewerte
	 * @param callback     Callback fuer die Rueckantwort
	 */
	public void customInputDialog(String aTitle, String aMessage, JPanel aPanel, String aLabelTitle, String anInitialValue, JTextField aTextField,
		Object[] someOptions, String aRetValue, String someRetValues[], DialogCallback callback);

	/**
	 * Auswahl einer Tabellenzeile
	 *
	 * @param aModel       Tabellenmodell
	 * @param aMessage         einzeilige Beschreibung
	 * @param aTitle       Dialogtitel
	 */
	public int selectWithTable(TableModel aModel, String aMessage, String aTitle);

	/**
	 * Callback fuer die Rueckantwort der Eingabedialoge.
	 */
	public interface DialogCallback
	{
		/**
		 * The input dialog methods return void. Their result reaches the caller only through this
		 * callback or through the return-value arrays passed to them. Code that reads a result
		 * right after calling the dialog must not rely on a return value.
		 */
		public void callbackAction(String aString, String aLabel, Object anInfo);

	}
}
