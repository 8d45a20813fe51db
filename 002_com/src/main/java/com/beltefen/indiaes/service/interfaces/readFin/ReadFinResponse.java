package com.beltefen.indiaes.service.interfaces.readFin;

import com.beltefen.indiaes.iframe.vehiclecontext.fin.Fin;

/**
 * getFin may return null here, whereas ReadFinServiceResponse uses an empty string.
 */
public interface ReadFinResponse {

	/** @return <code>Fin</code> or <code>null</code> */
	public abstract Fin getFin();

	/** @return name of diagnostic connector of type {@link String} */
	public abstract String getDiagConnector();

}
