package com.beltefen.indiaes.service.interfaces.authorization;

import com.ixtatia.zbus.data.Result;
import com.beltefen.indiaes.service.interfaces.XentryService;
import com.beltefen.xentry.authorization.ZBusServerProxy;
import com.beltefen.xentry.authorization.ZBusTechnicalException;

import java.util.List;

/**
 * Service to implement the authorization of a diagnosis session by calling the backend via Cloud connection.
 * 
 */
public interface AuthorizationService extends XentryService {
	/**
	 * Starts - on basis of the server consumer - the authorization process and returns the according status code.
	 * 
	 * @param serverProxy server consumer
	 * @return Status of the authorization request
	 * @throws ZBusTechnicalException in case of technical problems (network, brokers, ...)
	 */
	int determineAuthorization(ZBusServerProxy serverProxy) throws ZBusTechnicalException;
	
	/**
	 * Handles (sync - on basis of questions) the DIA-Start
	 * 
	 * @param fin   vehicle FIN
	 * @param brand brand (Passenger_Car or Commercial_Vehicle)
	 * @return Status of the authorization request
	 * @throws ZBusTechnicalException in case of technical problems (network, brokers, ...)
	 */
	Result handleDiagnosticStartQuery(String fin, String brand) throws ZBusTechnicalException ;
	
	/**
	 * Lists the credits for a proper contract Id
	 * 
	 * @param contractId
	 * @return
	 */
	List<Credit> listAvailableCredits(String contractId) throws ZBusTechnicalException;
	
	/**
	 * Select a credit and returns the hardware Id
	 *
	 * @param creditId
	 * @return the hardware Id
	 * @throws ZBusTechnicalException
	 */
	String selectCredit(String creditId) throws ZBusTechnicalException;
	
	/**
	 * Activate a credit on the cloud
	 *
	 * @param creditId
	 * @return
	 * @throws ZBusTechnicalException
	 */
	Result activateCredit(String creditId) throws ZBusTechnicalException;
}
