package com.pelrelix.ds.gradex.callTips;

import com.ixtatia.diagnosisplatform.DiagnosisAPI;
import com.beltefen.indiaes.common.util.Measurement;
import com.beltefen.indiaes.service.diag.india.InDiaInterfaceIntegrationFrameService;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.BatteryVoltage;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.Ecu;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.Faultcode;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.LogInfo;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.Mileage;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.RuntimeInfo;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.SearchContext;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.StatusData;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.Symptom;
import com.beltefen.indiaes.service.interfaces.diag.india.tipssearch.TextInfo;
import com.pelrelix.ds.Res;
import com.pelrelix.ds.gradex.asam3d.Asam3dDcxEnvTypeDtc;
import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.gradex.atom.Nucleus;
import com.pelrelix.ds.gradex.base.Base;
import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.base.TargetNotFoundException;
import com.pelrelix.ds.gradex.dtcReader.common.DtcContainer;
import com.pelrelix.ds.gradex.dtcReader.common.DtcItem;
import com.pelrelix.ds.gradex.dtcReader.common.DtcResult;
import com.pelrelix.ds.gradex.dtcReader.common.DtcStatusUtilities;
import com.pelrelix.ds.gradex.dtcReader.functionEcuTool.FunctionECUTool;
import com.pelrelix.ds.gradex.dtcReader.shortTestTool.ShortTestTool;
import com.pelrelix.ds.gradex.dtctips.TipsTopicDocument;
import com.pelrelix.ds.gradex.ecuIdentDisplay.EcuIdentData;
import com.pelrelix.ds.gradex.ecuIdentDisplay.EcuIdentElement;
import com.pelrelix.ds.gradex.exception.CommunicationException;
import com.pelrelix.ds.gradex.hierarchicalSymptoms.HierarchicalSymptom;
import com.pelrelix.ds.gradex.hierarchicalSymptoms.HierarchicalSymptomModel;
import com.pelrelix.ds.gradex.ifc.asam3d.ICAsam3dDcxDtc;
import com.pelrelix.ds.gradex.quantity.QuantityValueObject;
import com.pelrelix.ds.gradex.service.reporting.Reporting;
import com.pelrelix.ds.gradex.service.statusDisplay.StatusDisplayService;
import com.pelrelix.ds.gradex.symptomselectionscreen.SymptomSelection;
import com.pelrelix.ds.gradex.tactic.TacticContext;
import com.pelrelix.ds.gradex.tactic.TacticListener;
import com.pelrelix.ds.gradex.tactic.TacticSupport;
import com.pelrelix.ds.properties.PropertyManager;
import com.pelrelix.ds.quantity.Quantity;
import com.pelrelix.ds.quantity.QuantityValue;
import com.pelrelix.ds.quantity.QuantityValueWithUnits;
import com.pelrelix.ds.util.ApplicationLogger;
import com.pelrelix.ds.util.StringUtilities;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
  * This tactic gathers the required data and forwards it to the data 
  * consuming TIPS service if it is available.
  *
  */
public class CallTipsTactic extends TacticSupport 
{
    /**
     * Resource class id used with RES_WARNING and RES_NOT_AVAILABLE to look up the "service not
     * available" error texts.
     */
    private static final int CLSID = 2189;

    private static final ApplicationLogger LOGGER =
                                ApplicationLogger.getLogger( CallTipsTactic.class );
    private static final int RES_WARNING = 1;

    private static final int RES_NOT_AVAILABLE = 2;
    private static final String GSS_MILEAGE_KEY = "india.context.mileage";
    private static final String DEFAULT_MILEAGE_UNIT = "km";
    private static final String DEFAULT_BATTERY_VOLTAGE_UNIT = "V";

    //property names
    public static final String PROPERTY_SYMPTOM = "symptom";
    /**
     * Property names fired in the change events of the matching setters.
     */
    public static final String PROPERTY_FUNCTION_ECU_TOOL = "functionEcuTool";
    public static final String PROPERTY_SHORT_TEST_TOOL = "shortTestTool";
    public static final String PROPERTY_TIPS_TOPIC_ID = "tipsTopicId";
    public static final String PROPERTY_TIPS_TOPIC_VERSION = "tipsTopicVersion";
    public static final String PROPERTY_OPEN_TIPS_DOCUMENT = "openTipsDocument";

    private boolean startedFromSS = false;

    /**
     * Override to create own nucelus
     */
    protected Nucleus createNucleus()
    {
        return new CallTipsTacticNucleus();
    }

    /**
     * Overriden to set special Tag.
     */
    public String getXmlTag()
    {
        return "CALL-TIPS-TACTIC";
    }

    /**
     * @see com.pelrelix.ds.gradex.base.Base#getNucleus()
     */
    public CallTipsTacticNucleus getNucleus()
    {
        return (CallTipsTacticNucleus)super.getNucleus();
    }

    public void execute(TacticContext context, TacticListener listener)
                                                           throws Exception
    {
        execute( context, listener, false );
    }

    /**
     * Call the TIPS service immediately
     */
    public void execute(	TacticContext context,
    						TacticListener listener,
                            boolean considerSymptomSelection )
    {
        // In open-document mode the search is skipped entirely, and topic id and version are
        // joined with "/": id "A" and version "3" give "A/3".
        if(getOpenTipsDocument())
        {   
            TipsTopicDocument document = 
                new TipsTopicDocument(getTipsTopicId() + "/" + getTipsTopicVersion(), 
                                        null, null, null);
            callTipsWithTipsDocument( document );
        }
        else
        {
            // Must be set before the search context is built, because findSymptomInHierarchy reads
            // this flag to decide whether selected child symptoms are considered.
            setStartedFromSymptomSelection( considerSymptomSelection );
            Measurement.definePoint( 10 );

            SearchContext sc = buildSearchContextForTips();

            if( LOGGER.isDebugEnabled() )
            {
                LOGGER.debug( createContextDebugString( sc ) );
            }

            InDiaInterfaceIntegrationFrameService ifserv = 
                (InDiaInterfaceIntegrationFrameService)getSession()
                                .getService( InDiaInterfaceIntegrationFrameService
                                                    .SERVICE_SELECTOR );

            // With no integration frame service, an error is shown and the listener is completed
            // before returning. Both paths complete the listener exactly once.
            if( ifserv == null )
            {
                Reporting repServ =
                    (Reporting)getSession().getService(Reporting.serviceSelector);
                repServ.showError( Res.getWithErrorID(CLSID, RES_WARNING), 
                                   Res.get(CLSID, RES_NOT_AVAILABLE));
                listener.tacticComplete( defaultResult );
                return;
            }
            ifserv.searchTips( sc );
        }
        listener.tacticComplete( defaultResult );
    }

    protected void callTipsWithTipsDocument(TipsTopicDocument document) 
    {
        callTipsWithTipsDocument(this, document);
    }

    /**
     * This method builds a search context from the elements
     * given in the shortTest and sends it to the InDia interface Integration frame
     * @param shortTest
     */
    public static void callTipsSecondLevel( ShortTestTool shortTest )
    {
        if( shortTest != null )
        {
            // Context
            // Symptom: no, ECU: yes, StatusData: yes
            SearchContext sc = buildSearchContext( null,
                getEcusWithDtcsForTipsFromContainers( shortTest.getAppropriateDtcContainer()),
                collectStatusData(shortTest.getSession()));

            if( LOGGER.isDebugEnabled() )
            {
                LOGGER.debug( createContextDebugString( sc ) );
            }

            InDiaInterfaceIntegrationFrameService ifserv =
               (InDiaInterfaceIntegrationFrameService)shortTest.getSession()
                                                               .getService( 
                                        InDiaInterfaceIntegrationFrameService
                                            .SERVICE_SELECTOR );

            if( ifserv == null )
            {
               Reporting repServ = (Reporting)shortTest.getSession().getService(
                   Reporting.serviceSelector);
               repServ.showError( Res.getWithErrorID(CLSID, RES_WARNING), 
                                  Res.get(CLSID, RES_NOT_AVAILABLE));
               return;
            }
            ifserv.searchTips( sc );
        }
    }
    
    /**
     * A null atom does nothing. Unlike execute, no listener is notified here.
     */
    public static void callTipsWithTipsDocument(GrAtom atom, TipsTopicDocument argument) 
    {
        if( atom != null )
        {
	        InDiaInterfaceIntegrationFrameService ifserv =
	            (InDiaInterfaceIntegrationFrameService)atom.getSession()
	                                                       .getService( 
				                InDiaInterfaceIntegrationFrameService
		                                    .SERVICE_SELECTOR );
	
	        if( ifserv == null )
	        {
	        	Reporting repServ = (Reporting)atom.getSession().getService(Reporting.serviceSelector);
	        	repServ.showError( Res.getWithErrorID(CLSID, RES_WARNING), 
	        					   Res.get(CLSID, RES_NOT_AVAILABLE));
	        	return;
	        }
	        // The document goes to the named "TIPSService" rather than through searchTips.
	        ifserv.callNamedServiceWithArgument("TIPSService", argument);
        }
    }
    
    /**
     * Builds the TIPS context.
     * @param symptoms symptoms offered by the tactic
     * @param ecus ECUs with their fault codes
     * @param statusData status data of the vehicle
     * @return context to serialize to the service
     */
    private static SearchContext buildSearchContext( List<Symptom> symptoms, 
                                                     List<Ecu> ecus, 
                                                   List<StatusData> statusData )
    {
        SearchContext sc = new SearchContext( symptoms, ecus );
        sc.setStatusData( statusData );

        // collect and fill TextInfos
        // Parts information per ECU
        Set<String> partNumbers = new HashSet<String>();
        for( Ecu ecu : ecus )
        {
            RuntimeInfo runtimeInfo = ecu.getRuntimeInfo();
            if( runtimeInfo != null )
            {
                partNumbers.add( runtimeInfo.getPartNo() );
            }
        }
        List<TextInfo> infos = new LinkedList<TextInfo>();
        for( String partNo : partNumbers )
        {
            if( partNo != null )
            {
                infos.add( new TextInfo( TextInfo.UsageTypeEnum.PARTS, partNo ) );
            }
        }
        sc.setTextinfos( infos );
        
        // now add new LogInfo object to SearchContext
        sc.setLoginfo( createLogInfo( getXDSoftwareVersion(), getDataVersion() ) );
        
        return sc;
    }
    
    /**
     * creates the <code>LogInfo</code> object to add it to
     * the SearchContext for TIPS
     * @param swVersion SoftwareVersion of xDisp
     * @param dataVersion SoftwareVersion of SuperDiagnosis
     * @return a new LogInfo Object
     */
    private static LogInfo createLogInfo( String swVersion, String dataVersion )
    {
        StringBuilder sb = new StringBuilder();
        if( !StringUtilities.isEmptyString( swVersion ) )
        {
            sb.append( "<DAS-Version>" + swVersion + "</DAS-Version>" );
        }
        if( !StringUtilities.isEmptyString( dataVersion ) )
        {
            sb.append( "<SD-Release>" + dataVersion + "</SD-Release>" );
        }
        return new LogInfo( sb.toString() );
    }
    
    /**
     * Returns the trimmed release string of the diagnosis data
     * @return data release or <code>null</code>
     */
    private static String getDataVersion()
    {
        String version = DiagnosisAPI.getReleaseString( null );
        return version == null ? null : version.trim();
    }
    
    /**
     * Returns xDisp software Version
     * @return xDisp software Version or <code>null</code>
     */
    private static String getXDSoftwareVersion()
    {
        return PropertyManager.getProperty( "Disp-Jar-Version", null );
    }
    
    /**
     * Sets information about the started tactic, if it is
     * started from SymptomSelection
     */
    protected void setStartedFromSymptomSelection( boolean considerSymptomSelection )
    {
    	startedFromSS = considerSymptomSelection;
    }
    
    /**
     * Returns, if tactic is started from SymptomSelection
     */
    protected boolean isStartedFromSymptomSelection()
    {
    	return startedFromSS;
    }
    
    /**
     * access methods for components
     *
     */
    public Object getFunctionEcuTool()
    {
        return getNucleus().getFunctionEcuTool();
    }

    public FunctionECUTool getFunctionEcuToolAsFunctionECUTool()
    {
        return (FunctionECUTool)getRefObject( getFunctionEcuTool(), FunctionECUTool.class );
    }

    public void setFunctionEcuTool( Object functionEcuTool )
    {
        Object old = getNucleus().setFunctionEcuTool( functionEcuTool );
        firePropertyChange( PROPERTY_FUNCTION_ECU_TOOL, old, functionEcuTool );
    }

    public Object getShortTestTool ()
    {
        return getNucleus().getShortTestTool();
    }

	/**
	 * Resolves the stored reference to a ShortTestTool via getRefObject.
	 */
	public ShortTestTool getShortTestToolAsShortTestTool ()
	{
	    return( ShortTestTool ) getRefObject( getShortTestTool(), ShortTestTool.class );
	}
	
    public void setShortTestTool( Object shortTestFuncTool )
    {
        Object old = getNucleus().setShortTestTool( shortTestFuncTool );
        firePropertyChange( PROPERTY_SHORT_TEST_TOOL, old, shortTestFuncTool );
    }

    public Object getSymptom()
    {
        return findSymptomInHierarchy();
    }

    public HierarchicalSymptomModel getSymptomAsHierarchicalSymptom()
    {
        return (HierarchicalSymptomModel)getSymptom();
    }
    
    /** input topic id (needed to open a specific topic)*/
    public String getTipsTopicId()
    {
        return getNucleus().getTipsTopicId();
    }
    
    /** input topic id (needed to open a specific topic)*/
    public void setTipsTopicId(String tipsTopicId)
    {
        Object old = getNucleus().setTipsTopicId( tipsTopicId );
        firePropertyChange( PROPERTY_TIPS_TOPIC_ID, old, tipsTopicId );
    }

    /** input topic version (needed to open a specific topic)*/
    public String getTipsTopicVersion()
    {
        return getNucleus().getTipsTopicVersion();
    }
    
    /** input topic version (needed to open a specific topic)*/
    public void setTipsTopicVersion(String tipsTopicVersion)
    {
        Object old = getNucleus().setTipsTopicVersion( tipsTopicVersion );
        firePropertyChange( PROPERTY_TIPS_TOPIC_VERSION, old, tipsTopicVersion );
    }

    /** input for skip to search TIPS topic and open specified topic directly
     * @return value of openTipsDocument
     */
    public boolean getOpenTipsDocument()
	{
		return getNucleus().getOpenTipsDocument();
	}
    
	/** input for skip to search TIPS topic and open specified topic directly
	 * @param openTipsDocument The openTipsDocument to set.
	 */
	public void setOpenTipsDocument( boolean openTipsDocument )
	{
		Object old = getNucleus().setOpenTipsDocument( openTipsDocument );
		firePropertyChange( PROPERTY_OPEN_TIPS_DOCUMENT, old, openTipsDocument );
	}

    /**
     * Due to the among the SymptomSelection-Wheel handling is the symptomselected
     * not always set in the HSymptoms-Dialog. But the right Symptom node could be
     * rather found in the HierarchicalSymptom structure tree.
     * This function returns that Symptom-Node.
     * The returned Symptom must be part of the search context for TIPS.
     */
    private HierarchicalSymptomModel findSymptomInHierarchy()
    {
    	// A candidate counts as selected only if its boolean value is true and isEmpty() holds.
    	// Exactly one such candidate is returned. With none, or with two or more, the parent
    	// symptom is returned instead. Because the result is unique or falls back, the set's
    	// iteration order does not affect it.
    	HierarchicalSymptomModel returnSymptom = null ;

    	HierarchicalSymptom parent = (HierarchicalSymptom)getAncestor(
                                                HierarchicalSymptom.class );

        // no HierarchicalSymptoms available?, or not started from symptom selection?
    	if (isStartedFromSymptomSelection() && parent != null) // path with symbol selection
    	{
	    	//Found ParentElem anyway
	    	Set<HierarchicalSymptomModel> candidates = new HashSet<HierarchicalSymptomModel>();
	    	//Depending on the execution path a symptom selection variable may be involved we need to catch
	                		Collection<SymptomSelection> symptomSelections = 
                               parent.getEnabledContents( SymptomSelection.class );

	            		for( SymptomSelection symSel : symptomSelections )
	                		{
	    		                candidates.addAll( symSel.getEnabledContents( HierarchicalSymptomModel.class ) );
	                		}
	    	candidates.addAll(parent.getChildSymptoms()); 
	    	// Is symptom really set or has it only cursor/focus?
	        for( HierarchicalSymptomModel element :  candidates )
	    			{
	                if( returnSymptom == null &&
	                    element.getBooleanValue() != null &&
	                    element.getBooleanValue().booleanValue() &&
	                    element.isEmpty() )
	                    	{
	                    	returnSymptom = element;
	                    	continue;
	            	}
	            	if( returnSymptom != null &&
	            		element.getBooleanValue() != null &&
	                    element.getBooleanValue().booleanValue() && 
	                    element.isEmpty() )
	            	{
	            		returnSymptom = null;
	            		break;
	                        }
	                }
            // ambiguous or blanc if nothing found above?
            if (returnSymptom != null)
            {
            		return returnSymptom;
            	}
            return parent;
            	}
    		else // path without symbol selection
    		{
	        return parent;
    	}
    }

    /**
     * Used in the case TIPS is started from the PE directly. Then
     * the function ECU tool with variables has to be taken. Additionally some
     * ECUs (variables) cannot be taken cause they are only displayed
     * in the status window. Not in the DTC list.
     * In this case the associated container is null which is communicated
     * to TIPS
     *
     * @param dtcs : all dtcs that are supposed to go into TIPS
     *
     * @return The list of all ECUs
     */
    private List<Ecu> getEcusWithDtcsForTipsFromDtc( Collection<ICAsam3dDcxDtc> dtcs )
    {
    	// Needed to know if an ECU has already been handled.
        HashMap<String, List<Faultcode>> dtcListsMap = new HashMap<String, List<Faultcode>>();
        List<Ecu> ecus = new ArrayList<Ecu>();
    	// If the function ECU tool has no containers, the short test containers are used instead.
    	List<DtcContainer> containers =
            getFunctionEcuToolAsFunctionECUTool().getDtcContainerList();
        if( containers == null || containers.isEmpty() )
        {
        	// Function ECU tool is not executed yet
	        containers = getShortTestToolAsShortTestTool().getAppropriateDtcContainer();
    }
    	for( ICAsam3dDcxDtc dtc : dtcs )
    	{
	    	String ecuName = dtc.getAsam3dLink().getMCDShortId();
    		DtcContainer container = findDtcContainer( containers, ecuName );
	
    		// Runtime info is attached only when the ECU is first created. An ECU with no matching
    		// container gets no runtime info, and its fault codes get status "".
    		if( dtcListsMap.containsKey( ecuName ) == false )
    {
	    	    List<Faultcode> faultCodes = new ArrayList<Faultcode>();
    		    dtcListsMap.put( ecuName, faultCodes );
    		    Ecu ecu = new Ecu( 1 + ecus.size(), ecuName, faultCodes );
    		    if( container != null )
    		    {
    		    	EcuIdentData eid = container.getEcuIdentData();
    		    	if( eid != null )
    		    	{
    		    		ecu.setRuntimeInfo( createRuntimeInfo( eid ));
    }
						}
    		    ecus.add( ecu );
			}

    		String status = getDtcResultStatusForTips( container, dtc );

    		List<Faultcode> faultCodes = dtcListsMap.get( ecuName );
    		faultCodes.add(
	                createFaultcode( 1 + faultCodes.size(), dtc, status ));
		}
    	return ecus;
    }
    
    /**
     * A null or empty name never matches. Otherwise the first container with an equal diogenes
     * name is returned, or null if none matches.
     */
    private DtcContainer findDtcContainer( List<DtcContainer> containers, String diogenesName )
    {
    	if( diogenesName != null && diogenesName.length() > 0 )
        {
	    	for( DtcContainer dtcContainer : containers )
    {
        		if( diogenesName.equals( dtcContainer.getDiogenesName() ))
		    {
                    return dtcContainer;
		}
		}
    }
        return null;
    }
    
    /**
     * Returns "" when the container is missing or does not know this DTC's identifier.
     */
    private String getDtcResultStatusForTips( DtcContainer dtcContainer, ICAsam3dDcxDtc dtc )
    {
        if( dtcContainer != null && dtc != null )
        {
	    	DtcResult dtcResult = dtcContainer.getDtcById( dtc.getIdentifier() );
	        if( dtcResult != null )
	        {
	        	return DtcStatusUtilities.getDtcStatusForTips( dtcResult.getStatus() );
	        }
	    }
	    return "";
	}

    /**
     * Only part number, hardware, software and diagnosis versions are filled in. The last two
     * runtime values are always null.
     */
    private static RuntimeInfo createRuntimeInfo( EcuIdentData eid )
    {
    	return new RuntimeInfo( getStringValue( eid.getPartNumberHW() ),
	                            getStringValue( eid.getHardwareVersion() ),
	                            getStringValue( eid.getSoftwareVersion() ),
	                            getStringValue( eid.getDiagVersion()     ),
	                            				  null, null );
    }

    /**
     * ECU ids count containers from 1 in iteration order. A container with no DTCs still yields an
     * ECU with an empty fault list. A null collection yields an empty list.
     */
    private static List<Ecu> getEcusWithDtcsForTipsFromContainers( Collection<DtcContainer> dtcContainers )
    {
        List<Ecu> ecus = new ArrayList<Ecu>();
        if( dtcContainers != null )
    {
	        int ecuCounter = 0;
	        for( DtcContainer dtcContainer : dtcContainers )
	        {
		        ecuCounter++;

		        List<DtcResult> dtcs = dtcContainer.getDtcs();
		        int dtcCounter = 0;
		        List<Faultcode> faultCodes = new ArrayList<Faultcode>();
		        for( DtcResult dtcResult : dtcs )
		        {
		            dtcCounter++;
		            String status = DtcStatusUtilities.getDtcStatusForTips( dtcResult.getStatus() );
		            faultCodes.add(
		                createFaultcode( dtcCounter, dtcResult.getDtcAtom(), status ));
		        }
		        // The ECU is named by the container's diogenes name, not by an MCD short id as on
		        // the DTC path.
		        Ecu ecu = new Ecu( ecuCounter, dtcContainer.getDiogenesName(), faultCodes );
		        EcuIdentData eid = dtcContainer.getEcuIdentData();
		        if( eid != null )
		        {
		            ecu.setRuntimeInfo( createRuntimeInfo( eid ));
		        }
		        ecus.add( ecu );
		    }
		    return ecus;
    }

        return ecus;
    }

    /**
     * Only the first ident element is used, with all whitespace removed: "A 12 3" becomes "A123".
     * A null or empty collection gives null.
     */
    private static String getStringValue( Collection<EcuIdentElement> values )
    {
        if (values == null || values.isEmpty())
            {
                return null;
            }
        String value = values.iterator().next().getValue();
        // remove whitespaces
        return value.replaceAll( "\\s", "" );
    }

    /**
     * Builds one TIPS fault code. For environment-type DTCs, the identifier is split at the first
     * "-": "P0100-1C" becomes identifier "P0100" and trouble type "1C". Other DTC types get a null
     * trouble type. The display trouble code is preferred. If it is empty or cannot be read, the
     * stripped identifier is used instead.
     */
    private static Faultcode createFaultcode( int counter,
                                              ICAsam3dDcxDtc dtc,
                                              String status )
    {
    	// TODO: Some valid text should be available
    	String identifier = dtc.getIdentifier();
    	String troubleType = null;
    	if (dtc instanceof Asam3dDcxEnvTypeDtc)
    	{
    		int idx = identifier.indexOf( "-" );
    		if( idx > -1 )
    		{
    			troubleType = identifier.substring( idx + 1 );
    			identifier = identifier.substring( 0, idx );
    		}
    	}
    	String code;
		try
		{
			code = dtc.getDisplayTroubleCode();
			if( StringUtilities.isEmptyString( code) )
	    	{
	    		code = identifier;
	    	}
		} catch( CommunicationException e )
		{
			LOGGER.error( "XENTRY.WEBCORE.0050", 
					      "Error while getting truble code.",
						  e);
			code = identifier;
		}
    	return new Faultcode( counter,
    					      code,
                              status,
    				          troubleType );
    }


    /**
     * Null when no symptom is found. getSymptomsForTips then sends an empty symptom list.
     */
    public String getTipsIdentifier()
    {
        // Symptom (Mandatory)
        HierarchicalSymptomModel thisSym = getSymptomAsHierarchicalSymptom();
        return thisSym == null ? null : thisSym.getSpassIdentifier();
    }

    private List<Symptom> getSymptomsForTips()
    {
        String tipsId = getTipsIdentifier();
        List<Symptom> syms = new ArrayList<Symptom>();

        // An empty or null identifier produces no symptom entry rather than an empty one.
        if( !emptyString(tipsId) )
        {
            syms.add(new Symptom(tipsId));
        }
        return syms;
    }


    private SearchContext buildSearchContextForTips()
    {
        return buildSearchContext(
                                            getSymptomsForTips(),
                                            getEcusWithDtcsForTipsFromDtc( getDtcsForTips()),
                                            collectStatusData(getSession()));
    }

    /**
     * For diminished complexity only the complete DTCs-Tree is scanned at least considering
     * DTCs on Item level are allowed (exemplary Test Sequence variables, Lengthcoding).
     * Consider only DTCs within the highest level enabled Items.
     * Short test determines also the DTC within the Status window,
     * so harmonizes both DTC-sources
     */
    private Collection<ICAsam3dDcxDtc> getDtcsForTips()
    {
		Set<ICAsam3dDcxDtc> functionDtcs = new HashSet<ICAsam3dDcxDtc>( getFunctionEcuToolDtcs() );
    	Collection<DtcResult> shortTestDtcs = getShortTestFunctionToolDtcs();
    	List<ICAsam3dDcxDtc> dtcsForTips = new ArrayList<ICAsam3dDcxDtc>( functionDtcs.size() );

        for( DtcResult dtcResult : shortTestDtcs )
    	{
    		ICAsam3dDcxDtc dtc = dtcResult.getDtcAtom();
	        if( dtc != null )
	        {
	        	ICAsam3dDcxDtc rootElement = dtc;

	        	if( dtc instanceof GrAtom )
	        	{
	        		rootElement = getRootBase( (GrAtom) dtc, ICAsam3dDcxDtc.class );
	        	}
	        	if( functionDtcs.contains( rootElement ) )
	        	{
	        		dtcsForTips.add( dtc );
	        	}
	    	}
	    }
    	return dtcsForTips;
	}

	private Collection<DtcResult> getShortTestFunctionToolDtcs()
	{
		ShortTestTool shortTest = getShortTestToolAsShortTestTool();
		return shortTest.getPlainFaultList();
	}
    
    private Collection<ICAsam3dDcxDtc> getFunctionEcuToolDtcs()
    {
    	FunctionECUTool ecuTool = getFunctionEcuToolAsFunctionECUTool();
        Collection<DtcItem> items = ecuTool.getEnabledContents( DtcItem.class );
    	List<ICAsam3dDcxDtc> res = new ArrayList<ICAsam3dDcxDtc>();
    	for( DtcItem element : items )
    	{
    		Collection<ICAsam3dDcxDtc> dtcs = element.getAllPossibleDtcs();
	    	if( dtcs != null )
	    	{
	    		res.addAll( dtcs );
	    }
    }
    	return getAllCollectionRootBases( res );
    }

    /**
     * Follows getBase() until an atom with no base is reached. Every base in the chain is cast to
     * GrAtom. The root must implement feature, otherwise IllegalArgumentException is thrown.
     */
    private static <T> T getRootBase(GrAtom atom, Class<T> feature) 
    {
        if (atom.getBase() == null)
        {
            if (feature.isInstance(atom)) 
            {
                return feature.cast(atom);
            }
            throw new IllegalArgumentException("Atom or its base is not instance of feature");
        } 
        else 
        {
            return getRootBase((GrAtom)atom.getBase(), feature);
        }
    }

    /**
     * Every element is cast to GrAtom, so a DTC that is not a GrAtom raises ClassCastException.
     * The result has the same size and order as the input.
     */
    private Collection<ICAsam3dDcxDtc> getAllCollectionRootBases( Collection< ICAsam3dDcxDtc > col )
    {
    	Collection< ICAsam3dDcxDtc > rootsCollection = new ArrayList<ICAsam3dDcxDtc>( col.size() );
    	for( ICAsam3dDcxDtc element : col )
        {
    		rootsCollection.add( getRootBase( (GrAtom) element, ICAsam3dDcxDtc.class ) );
        }
    	return rootsCollection;
    }

    /**
     * Returns list with collected values for statusdata context element.
     * If no values available, the returned list contains one empty
     * StatusData element.
     * TODO: Handle Diesel and hybrids units V
     * @param session the session to look up the services in
     * @return list with exactly one StatusData element
     */
    private static List<StatusData> collectStatusData( Session session )
    {
        QuantityValueObject mileageVariable = getMileageQuantityVariableAtom( session );
        Quantity voltage = getBatteryVoltage( session );
        StatusData data = new StatusData();

        if( mileageVariable != null && mileageVariable.getQuantityValue() != null ) // Handle unit (km)
        {
            Quantity quantity = mileageVariable.getQuantityValue(); // only QuantityValue implemented yet, TODO: handle Value ranges
            QuantityValue nominal = quantity.getNominalValue();
            // Mileage defaults to "km", and the unit is replaced when the nominal value carries
            // its own units.
            Mileage mileage = new Mileage
            	(DEFAULT_MILEAGE_UNIT, nominal.getAsInt());
            if(nominal instanceof QuantityValueWithUnits)
            {
            	mileage.setUnit(
            		((QuantityValueWithUnits)nominal).getUnitsAsString());
            }
            
            data.setMileage( mileage );
        }
        
        if( voltage != null )
        {
            // The voltage unit defaults to "V" and is replaced only when the voltage quantity
            // itself carries units.
            BatteryVoltage bv = new BatteryVoltage(
            	DEFAULT_BATTERY_VOLTAGE_UNIT, 
            	voltage.getNominalValue().getAsDouble());
            if(voltage instanceof QuantityValueWithUnits)
            {
            	bv.setUnit(
            		((QuantityValueWithUnits)voltage).getUnitsAsString());
            }
            data.setBatteryvoltage(bv);
        }
        return Arrays.asList( data );
    }

    private static Quantity getBatteryVoltage( Session session )
    {
        StatusDisplayService sds =
            (StatusDisplayService)session.getService( StatusDisplayService
                                                             .SERVICE_SELECTOR);
        if( sds != null )
        {
            return sds.getBatteryVoltage ();
        }
        return null;
    }

    /**
     * The mileage is not requested from the integration service interface,
     * but rather from url itself. So this has to be done directly. Thus
     * the system settings are scanned to get the url, which has to be appended
     * to the application's url.
     */
    private static QuantityValueObject getMileageQuantityVariableAtom( Session session )
    {
        InDiaInterfaceIntegrationFrameService ifms =
            (InDiaInterfaceIntegrationFrameService)session.getService(
                                 InDiaInterfaceIntegrationFrameService.SERVICE_SELECTOR );
        if( ifms != null )
        {
            String mileageUrl = ifms.getSystemSetting( GSS_MILEAGE_KEY );
            if( !StringUtilities.isEmptyString( mileageUrl ))
            {
                try
                {
                    Object atom = Base.getContent( session, new URL( session.getRoot().toExternalForm() + mileageUrl ));
                    return (QuantityValueObject)Base.getInstanceOf( atom, QuantityValueObject.class );
        }
        catch( TargetNotFoundException e )
        {
                    LOGGER.error( "XENTRY.WEBCORE.0046", "Error while tring to get mileage QuantityValueObject", e );
        }
        catch( MalformedURLException e )
        {
                    LOGGER.error( "XENTRY.WEBCORE.0047", "Error while tring to get mileage QuantityValueObject", e );
                }
            }
        }
        return null;
    }

    /**
     * Symptoms and ECUs are checked for null because the second-level path builds its context with
     * no symptom list. Only called when debug logging is on.
     */
    private static String createContextDebugString( SearchContext sc )
    {
        StringBuffer buf = new StringBuffer( 1000 );
        List<Symptom> syms = sc.getSymptoms();
        List<Ecu> ecus = sc.getEcus();
        buf.append( "\nTIPS Data:" );
        if (syms != null)
        {
            for( Symptom element : syms )
            {
                buf.append( "\n  Symptom: " );
                buf.append( "id=" );
                buf.append( element.getId() );
                buf.append( ", text=" );
                buf.append( element.getText() );
            }
        }

        if (ecus != null)
        {
            for( Ecu element : ecus )
            {
                buf.append( "\n\n  ECU: ");
                buf.append( "id=" ).append( element.getId() );
		        buf.append( ", ShortName=" );
		        buf.append( element.getShortName() );
		        buf.append( ", DiogName=" );
		        buf.append( element.getDiogName() );
                buf.append( ", DasName=" );
		        buf.append( element.getDasName() );
                buf.append( ", Descriptions=" );
		        buf.append( element.getDescriptions() );
		        buf.append( ", RuntimeInfo=" );
		        buf.append( element.getRuntimeInfo() );

                for( Faultcode fcelement : element.getFaultcodes())
		        {
		        	buf.append( "\n    Faultcode: " );
		            buf.append( "id=" );
		            buf.append( fcelement.getId());
	                buf.append( ", Code=" );
		            buf.append( fcelement.getCode() );
		        	buf.append( ", Type=" );
	                buf.append( fcelement.getType() );
		            buf.append( ", Validtext=" );
		            buf.append( fcelement.getValidtext() );
		            buf.append( ", Texts=" );
		            buf.append( fcelement.getTexts()) ;
		        	buf.append( ", Status=" );
		            buf.append( fcelement.getStatus() );
		        }
            }
        }
        buf.append( "\n\n" ) ;
        return buf.toString();
    }
}
