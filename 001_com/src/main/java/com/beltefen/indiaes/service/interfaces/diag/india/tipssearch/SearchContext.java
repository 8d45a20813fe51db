package com.beltefen.indiaes.service.interfaces.diag.india.tipssearch;

import com.beltefen.indiaes.iframe.IntegrationFrameManager;
import com.beltefen.indiaes.iframe.exception.ServiceNotFoundException;
import com.beltefen.indiaes.iframe.vehiclecontext.VehicleContext;
import com.beltefen.indiaes.iframe.vehiclecontext.fin.Fin;
import com.beltefen.indiaes.service.diag.india.XmlRepresentable;
import com.beltefen.indiaes.service.interfaces.globalsettings.GlobalSettingsService;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.DasTdvExchangeDocument;
import com.pelrelix.ds.gradex.service.tips.xmlBeans.DasTdvExchangeType;
import com.pelrelix.ds.util.ApplicationLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;

/**
 * Implementation of a Search Context with a XmlRepresentable Interface. This Search Context contains all informations which
 * can be used to create a XML representation of the Search Context.
 * 
 */

public class SearchContext implements XmlRepresentable{

	private static final ApplicationLogger LOGGER = ApplicationLogger.getLogger(SearchContext.class);	
	/**
	 * Key of the system setting whose value becomes the noNamespaceSchemaLocation attribute of the
	 * root element.
	 */
	private static final String KEY_TIPS_DAS_SEARCH_SCHEMALOCATION = "system.tips.schemalocation.dassearch";
	

	/**
	 * Only the long constructor sets id. The short one passes 1, the same as this default.
	 */
	private int id = 1;

	private ExchangeControl transferStatus;

	private UserCredentials usercredentials;

	private List<Symptom> symptoms;

	private List<Validity> validities;

	private List<Ecu> ecus;

	private List<String> constructiongroups;

	private List<StatusData> statusData;

	private List<TextInfo> textinfos;

	private LogInfo loginfo;

	/**
	 * Constructor
	 * 
	 * @param id
	 * @param transferStatus
	 * @param usercredentials
	 * @param symptoms
	 * @param validities
	 * @param ecus
	 * @param constructiongroups
	 * @param statusdata
	 * @param textinfos
	 * @param loginfo
	 */
	public SearchContext(int id, ExchangeControl transferStatus, UserCredentials usercredentials, List<Symptom> symptoms, List<Validity> validities,
			List<Ecu> ecus, List<String> constructiongroups, List<StatusData> statusdata, List<TextInfo> textinfos, LogInfo loginfo) {
		super();
		this.id = id;
		this.constructiongroups = constructiongroups;
		this.ecus = ecus;
		this.loginfo = loginfo;
		this.statusData = statusdata;
		this.symptoms = symptoms;
		this.textinfos = textinfos;
		this.transferStatus = transferStatus;
		this.usercredentials = usercredentials;
		this.validities = validities;
	}

	/**
	 * Constructor with id 1 and only symptoms and ecus set.
	 * 
	 * @param symptoms
	 * @param ecus
	 */
	public SearchContext(List<Symptom> symptoms, List<Ecu> ecus) {
		// Everything else is null here. toXML later fills in a default transfer status and
		// validities taken from the vehicle context, and writes one empty status data element.
		this(1, null, null, symptoms, null, ecus, null, null, null, null);
	}

	/**
	 * @return Returns the constructiongroups.
	 */
	public List<String> getConstructiongroups() {
		return constructiongroups;
	}

	/**
	 * @param constructiongroups
	 *            The constructiongroups to set.
	 */
	public void setConstructiongroups(List<String> constructiongroups) {
		this.constructiongroups = constructiongroups;
	}

	/**
	 * @return Returns the ecus.
	 */
	public List<Ecu> getEcus() {
		return ecus;
	}

	/**
	 * @param ecus
	 *            The ecus to set.
	 */
	public void setEcus(List<Ecu> ecus) {
		this.ecus = ecus;
	}

	/**
	 * @return Returns the loginfo.
	 */
	public LogInfo getLoginfo() {
		return loginfo;
	}

	/**
	 * @param loginfo
	 *            The loginfo to set.
	 */
	public void setLoginfo(LogInfo loginfo) {
		this.loginfo = loginfo;
	}

	/**
	 * @return Returns the statusData.
	 */
	public List<StatusData> getStatusData() {
		return statusData;
	}

	/**
	 * @param statusData
	 *            The statusData to set.
	 */
	public void setStatusData(List<StatusData> statusData) {
		this.statusData = statusData;
	}

	/**
	 * @return Returns the symptoms.
	 */
	public List<Symptom> getSymptoms() {
		return symptoms;
	}

	/**
	 * @param symptoms
	 *            The symptoms to set.
	 */
	public void setSymptoms(List<Symptom> symptoms) {
		this.symptoms = symptoms;
	}

	/**
	 * @return Returns the textinfos.
	 */
	public List<TextInfo> getTextinfos() {
		return textinfos;
	}

	/**
	 * @param textinfos
	 *            The textinfos to set.
	 */
	public void setTextinfos(List<TextInfo> textinfos) {
		this.textinfos = textinfos;
	}

	/**
	 * @return Returns the transferStatus.
	 */
	public ExchangeControl getTransferStatus() {
		// Created on first use and kept, so every later toXML call reuses the same ExchangeControl
		// and its first timestamp. toString reads the field directly and shows null until then.
		if (transferStatus == null) {
			transferStatus = ExchangeControl.getIndiaExchanceControl();
		}
		return this.transferStatus;
	}

	/**
	 * @param transferStatus
	 *            The transferStatus to set.
	 */
	public void setTransferStatus(ExchangeControl transferStatus) {
		this.transferStatus = transferStatus;
	}

	/**
	 * @return Returns the usercredentials.
	 */
	public UserCredentials getUsercredentials() {
		return usercredentials;
	}

	/**
	 * @param usercredentials
	 *            The usercredentials to set.
	 */
	public void setUsercredentials(UserCredentials usercredentials) {
		this.usercredentials = usercredentials;
	}

	/**
	 * @return Returns the validities.
	 */
	public List<Validity> getValidities() {
		return validities;
	}

	/**
	 * @param validities
	 *            The validities to set.
	 */
	public void setValidities(List<Validity> validities) {
		this.validities = validities;
	}

	/**
	 * @return Returns the id.
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *            The id to set.
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("SearchContext[");
		buffer.append("id = ").append(id);
		buffer.append(", transferStatus = ").append(transferStatus);
		buffer.append(", usercredentials = ").append(usercredentials);
		buffer.append(", symptoms = ").append(symptoms);
		buffer.append(", validities = ").append(validities);
		buffer.append(", ecus = ").append(ecus);
		buffer.append(", constructiongroups = ").append(constructiongroups);
		buffer.append(", statusData = ").append(statusData);
		buffer.append(", textinfos = ").append(textinfos);
		buffer.append(", loginfo = ").append(loginfo);
		buffer.append("]");
		return buffer.toString();
	}

	/**
	 * 
	 * @see com.beltefen.indiaes.service.diag.india.XmlRepresentable#toXML()
	 */
	public String toXML() {
		DasTdvExchangeDocument dted = DasTdvExchangeDocument.Factory.newInstance();
		DasTdvExchangeType dte = dted.addNewDasTdvExchange();
		// This timestamp is taken anew on each call, unlike the transfer status timestamp.
		dte.setTimestamp(Calendar.getInstance());
		dte.setId(BigInteger.valueOf(getId()));
		// toXML changes this object. The transfer status and, when missing, the validities are
		// stored on the first call and reused afterwards, even if the vehicle context has changed.
		getTransferStatus().fillXmlBean(dte.addNewTransferStatus());
		fillUserCredentials(dte);
		fillSymptoms(dte);
		fillValidities(dte);
		fillEcus(dte);
		fillConstructionGroups(dte);
		fillStatusData(dte);
		fillTextInfos(dte);
		fillLogInfo(dte);
		XmlCursor cursor = dted.newCursor();
		// The cursor starts at the document. Moving to its first child puts the schema location
		// attribute on the root DasTdvExchange element.
		if (cursor.toFirstChild()) {
			cursor.setAttributeText(new QName("http://www.w3.org/2001/XMLSchema-instance", "noNamespaceSchemaLocation"), getTIPSDASSearchSchemaLocation());
		}
		cursor.dispose();
		// Validation runs only when warnings are logged, and its outcome never changes the
		// returned text. All errors go into one warning, one per line.
		if (LOGGER.isWarnEnabled()) {
			Collection<XmlError> errors = new LinkedList<XmlError>();
			XmlOptions xmloptions = new XmlOptions();
			xmloptions.setErrorListener(errors);
			if (!dted.validate(xmloptions)) {
				StringBuffer sb = new StringBuffer();
				Iterator iterator = errors.iterator();
				while (iterator.hasNext()) {
					Object o = iterator.next();
					sb.append(o.toString());
					sb.append("\n");
				}
				LOGGER.warn("XENTRY.WEBCORE.0002","Xml file is not valid. Following errors occurs:\n" + sb.toString());
			}
		}
		return dted.toString();
	}

	/**
	 * @param dte
	 */
	private void fillLogInfo(DasTdvExchangeType dte) {
		// A null or empty log info adds no loginfo element.
		if (getLoginfo() != null && !getLoginfo().isEmpty()) {
			getLoginfo().fillXmlBean(dte.addNewLoginfo());
		}
	}

	/**
	 * @param dte
	 */
	private void fillTextInfos(DasTdvExchangeType dte) {
		if (getTextinfos() != null) {
			Iterator textinfos2 = getTextinfos().iterator();
			while (textinfos2.hasNext()) {
				TextInfo currentti = (TextInfo) textinfos2.next();
				currentti.fillXmlBean(dte.addNewTextinfo());
			}
		}
	}

	/**
	 * @param dte
	 */
	private void fillStatusData(DasTdvExchangeType dte) {
		if (getStatusData() != null) {
			Iterator statusData2 = getStatusData().iterator();
			while (statusData2.hasNext()) {
				StatusData currentsd = (StatusData) statusData2.next();
				currentsd.fillXmlBean(dte.addNewStatusData());
			}
		} else {
			// A null list still yields one empty status data element, while an empty list yields
			// none.
			dte.addNewStatusData();
		}
	}

	/**
	 * @param dte
	 */
	private void fillConstructionGroups(DasTdvExchangeType dte) {
		if (getConstructiongroups() != null) {
			Iterator constructiongroups2 = getConstructiongroups().iterator();
			while (constructiongroups2.hasNext()) {

				// Each group string becomes one cg element, in list order.
				dte.addCg((String) constructiongroups2.next());
			}
		}
	}

	/**
	 * @param dte
	 */
	private void fillEcus(DasTdvExchangeType dte) {
		if (getEcus() != null) {
			Iterator ecus2 = getEcus().iterator();
			while (ecus2.hasNext()) {
				Ecu currentEcu = (Ecu) ecus2.next();
				currentEcu.fillXmlBean(dte.addNewEcu());
			}
		}
	}

	/**
	 * @param dte
	 */
	private void fillValidities(DasTdvExchangeType dte) {
		// Only null triggers the lookup, and an empty list is kept and writes no validities. The
		// list built here is stored, so later calls skip the lookup.
		if (getValidities() == null) {
			setValidities(fillValiditiesFromUserContext());
		}
		Iterator validities2 = getValidities().iterator();
		while (validities2.hasNext()) {
			Validity currentVal = (Validity) validities2.next();
			currentVal.fillXmlBean(dte.addNewValidities());
		}
	}

	/**
	 * @param dte
	 */
	private void fillSymptoms(DasTdvExchangeType dte) {
		if (getSymptoms() != null) {
			Iterator symptoms2 = getSymptoms().iterator();
			while (symptoms2.hasNext()) {
				Symptom currentSymptom = (Symptom) symptoms2.next();
				currentSymptom.fillXmlBean(dte.addNewSymptom());
			}
		}
	}

	/**
	 * @param dte
	 */
	private void fillUserCredentials(DasTdvExchangeType dte) {
		if (getUsercredentials() != null) {
			getUsercredentials().fillXmlBean(dte.addNewUserCredentials());
		}
	}

	/**
	 * 
	 * @return List of Validity built from the current vehicle context
	 * 
	 */
	private List<Validity> fillValiditiesFromUserContext() {
		// Produces at most one Validity. vin is always null, and the FIN and model stay null
		// unless they are found below.
		List<Validity> result = new ArrayList<Validity>();
		VehicleContext vc = getVehicleContext();
		String fin = null;
		String vin = null;
		String model = null;
		if(vc==null){
			// Without a vehicle context only the error is logged, and the empty result means no
			// validities are written.
			LOGGER.error("XENTRY.WEBCORE.0060", "Trying to do a TIPS Search with a set vehicle context"); 			
		} else {
			Fin finmodel = vc.getFin();
			// A FIN is passed only when it is complete and not a VIN.
			if (finmodel != null && finmodel.isComplete() && !finmodel.isVIN()) {
				fin = finmodel.toString();
			}
			// only the first model of the list is used
			if (vc.getModelList() != null && vc.getModelList().length > 0) {
				model = vc.getModelList()[0];
			}
			// The last two Validity arguments are always null.
			result.add(new Validity(fin, vin, model, vc.getModelRange(), null, null));
		}
		return result;
	}

	/**
	 *Returns the system setting for the DAS search schema location
	 *
	 */
	private String getTIPSDASSearchSchemaLocation() {
		return getGlobalSettingsService().getSystemSetting(KEY_TIPS_DAS_SEARCH_SCHEMALOCATION);
	}
	
	/**
	 *Returns the GlobalSettingsService
	 */
	private GlobalSettingsService getGlobalSettingsService() {
		try {
			// On ServiceNotFoundException the error is logged and null is returned, so the caller
			// gets null rather than an exception from this method.
			return (GlobalSettingsService) IntegrationFrameManager.getInstance().getService("GlobalSettingsService");
		} catch (ServiceNotFoundException ex) {
			LOGGER.error("XENTRY.WEBCORE.0000", "SearchContext didn't find GlobalSettingsService!", ex);
			return null; 
		}
	}

	/**
	 * Returns the current VehicleContext
	 *
	 */
	private VehicleContext getVehicleContext() {
		// May return null, and fillValiditiesFromUserContext handles that case.
		return IntegrationFrameManager.getInstance().getVehicleContext();
	}	
}
