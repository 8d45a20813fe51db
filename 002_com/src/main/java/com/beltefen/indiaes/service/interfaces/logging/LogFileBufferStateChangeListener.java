package com.beltefen.indiaes.service.interfaces.logging;

import java.util.EventListener;

/**
 * Registered through addListener and removeListener of LogFileBufferService.
 */
public interface LogFileBufferStateChangeListener extends EventListener {
	
	/**
	 * @param stateEvent 
	 * Indicates that the state has been changed
	 */
	public void stateChanged(LogFileBufferStateChangeEvent stateEvent);



}
