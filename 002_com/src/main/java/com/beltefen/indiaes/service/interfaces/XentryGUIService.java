package com.beltefen.indiaes.service.interfaces;

import com.beltefen.indiaes.iframe.XentryContext;

/**
 * GUI services get a start that takes an XentryContext and start data, plus show and hide. The
 * start() without arguments, inherited from XentryService, stays part of the contract.
 */
public interface XentryGUIService extends XentryService {

    /**
     * Initialize and start the GUISservice.<br>
     * The parameter <code>data</code> is used to pass some start parameters (e.g. data for environment initialization) to the service.
     *
     * @param context
     *            the Xentry context
     * @param data
     *            the data required to start
     * @throws XentryServiceException
     *             if an error occured
     */
    void start(XentryContext context, Object data) throws XentryServiceException;

    /**
     * This method is used to set the initial data, needed to show the GUI service.<br>
     * The parameter <code>data</code> is specific for each single Plug-In<br>
     * The method is called only when the Plug-In is shown on the user interface.
     *
     * @param data
     *            the initial data, needed to show the GUI service.<br>
     *            can be null
     * @throws XentryServiceException
     *             if an error occured
     */
    void show(Object data) throws XentryServiceException;

    /**
     * Hide the GUI service.<br>
     */
    void hide();

}
