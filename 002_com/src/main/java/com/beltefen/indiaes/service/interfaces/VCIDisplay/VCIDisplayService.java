package com.beltefen.indiaes.service.interfaces.VCIDisplay;

import com.beltefen.indiaes.service.interfaces.consumer.XentryConsumerSend;

/**
 * Controls the VCI display text, progress, LEDs and beeper. The block time constants are ordered
 * NOT_SET (-2) < USE_GSS (-1) < RESET (0). The documented allowed block times are USE_GSS, RESET
 * or positive values, so NOT_SET is never one of them and can mark an absent lock. The setText and
 * setError overloads without a block time are documented to use the GSS timeout, like passing
 * USE_GSS.
 */
public interface VCIDisplayService extends XentryConsumerSend {

    /**
     * Duration of error beep.
     */
    static final int ERROR_BEEP_LENGTH = 1000;

    /**
     * Constant to lock current status infinitely.
     */
    static final int BLOCK_DISPLAY_TIME_RESET = 0;

    /**
     * Constant that the GSS timeout is used for locking.
     */
    static final int BLOCK_DISPLAY_TIME_USE_GSS = -1;

    /** Constant for lock not set. */
    static final int BLOCK_DISPLAY_TIME_NOT_SET = -2;

    /**
     * Sets text to display using GSS timeout to lock current display status.
     *
     * @param text
     *            the text to display
     * @throws VCIDisplayException
     *             on error
     */
    void setText(String text) throws VCIDisplayException;

    /**
     * Sets text to display using GSS timeout to lock current display status.
     *
     * @param text
     *            the text to display
     * @param style
     *            the style
     * @throws VCIDisplayException
     *             on error
     */
    void setText(String text, String style) throws VCIDisplayException;

    /**
     * Sets text to display using GSS timeout to lock current display status.
     *
     * @param text
     *            the text to display
     * @param style
     *            the style
     * @param blockDisplayTime
     *            the block time, allowed values:
     *            <ul>
     *            <li>BLOCK_DISPLAY_TIME_USE_GSS
     *            <li>BLOCK_DISPLAY_TIME_RESET
     *            <li>Values greater BLOCK_DISPLAY_TIME_RESET
     *            </ul>
     * @throws VCIDisplayException
     *             on error
     */
    void setText(String text, String style, int blockDisplayTime) throws VCIDisplayException;

    /**
     * Sets error text to display using GSS timeout to lock current display status.
     *
     * @param text
     *            the error text to display
     * @throws VCIDisplayException
     *             on error
     */
    void setError(String text) throws VCIDisplayException;

    /**
     * Sets error text to display using GSS timeout to lock current display status.
     *
     * @param text
     *            the error text to display
     * @param short_text
     *            the error short text to display
     * @throws VCIDisplayException
     *             on error
     */
    void setError(String text, String short_text) throws VCIDisplayException;

    /**
     * Sets error text to display.
     *
     * @param text
     *            the error text to display
     * @param short_text
     *            the error short text to display
     * @param blockDisplayTime
     *            the block time, allowed values:
     *            <ul>
     *            <li>BLOCK_DISPLAY_TIME_USE_GSS
     *            <li>BLOCK_DISPLAY_TIME_RESET
     *            <li>Values greater BLOCK_DISPLAY_TIME_RESET
     *            </ul>
     * @throws VCIDisplayException
     *             on error
     */
    void setError(String text, String short_text, int blockDisplayTime) throws VCIDisplayException;

    /**
     * Sets progress status.
     *
     * @param progress
     *            the progress
     * @throws VCIDisplayException
     *             on error
     */
    void setProgress(int progress) throws VCIDisplayException;

    /**
     * Sets the led status.
     *
     * @param greenImmediately
     *            true to turn the green light on
     * @param yellowImmediately
     *            true to turn the yellow light on
     * @param redImmediately
     *            true to turn the red light on
     * @throws VCIDisplayException
     *             on error
     */
    void setLedStatus(boolean greenImmediately, boolean yellowImmediately, boolean redImmediately) throws VCIDisplayException;

    /**
     * Genereates beep.
     *
     * @param duration
     *            the duration
     * @throws VCIDisplayException
     *             on error
     */
    void setBeep(int duration) throws VCIDisplayException;

    /**
     * Disconnects VCI from real display.
     *
     * @throws VCIDisplayException
     *             on error
     */
    void disconectFromVCI() throws VCIDisplayException;

}
