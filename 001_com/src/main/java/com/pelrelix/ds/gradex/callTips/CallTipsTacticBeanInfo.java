/*
 * Describes the CallTipsTactic bean for java.beans introspection. It supplies a bean descriptor
 * with localized display text and a group tag, and seven property descriptors that are appended
 * after those inherited from TacticSupportBeanInfo. Each nested descriptor class fixes one
 * property name and fetches its display name and short description through Res.get, using this
 * class's CLSID and an index constant. getPropertyDescriptors builds new descriptor instances on
 * every call and passes each one the beanClass value. If any of those constructors throws
 * IntrospectionException, that call returns no descriptors at all.
 */
package com.pelrelix.ds.gradex.callTips;

import com.pelrelix.ds.Res;
import com.pelrelix.ds.gradex.beans.BooleanPropertyDescriptor;
import com.pelrelix.ds.gradex.beans.ObjectPropertyDescriptor;
import com.pelrelix.ds.gradex.beans.StringPropertyDescriptor;
import com.pelrelix.ds.gradex.dtcReader.functionEcuTool.FunctionECUTool;
import com.pelrelix.ds.gradex.dtcReader.shortTestTool.ShortTestTool;
import com.pelrelix.ds.gradex.hierarchicalSymptoms.HierarchicalSymptom;
import com.pelrelix.ds.gradex.tactic.TacticSupportBeanInfo;
import com.pelrelix.ds.util.ApplicationLogger;

import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class CallTipsTacticBeanInfo extends TacticSupportBeanInfo {

	//
	//	===============================================================
	//	Constants
	//	===============================================================
	//

		private static final int CLSID						   = 2080;
	
		/**
		 * Indexes passed to Res.get together with CLSID. Properties use them in pairs: an odd
		 * index for the display name and the next even index for the short description, for
		 * example 3 and 4 for functionEcuTool. Index 1 is used only for the bean descriptor
		 * itself.
		 */
		private static final int CONST_CALL_TIPS_RUNTIME = 1;
		private static final int CONST_FUNC_ECU_TOOL_AUTHORING = 3;
		private static final int CONST_FUNC_ECU_TOOL_DESC_AUTHORING = 4;
		private static final int CONST_ST_TOOL_AUTHORING = 5;
		private static final int CONST_ST_TOOL_DESC_AUTHORING = 6;
		private static final int CONST_SYMPTOM_AUTHORING = 7;
		private static final int CONST_SYMPTOM_DESC_AUTHORING = 8;
		private static final int CONST_SPASS_ID_AUTHORING = 9;
		private static final int CONST_SPASS_ID_DESC_AUTHORING = 10;
		private static final int CONST_TIPS_TOPIC_ID_AUTHORING = 11;
		private static final int CONST_TIPS_TOPIC_ID_DESC_AUTHORING = 12;
		private static final int CONST_TIPS_TOPIC_VERSION_AUTHORING = 13;
		private static final int CONST_TIPS_TOPIC_VERSION_DESC_AUTHORING = 14;
		private static final int CONST_OPEN_TIPS_DOCUMENT_AUTHORING = 15;
		private static final int CONST_OPEN_TIPS_DOCUMENT_DESC_AUTHORING = 16;
		
	//
	//	===============================================================
	//	Constructor
	//	===============================================================
	//

	/**
	 * Constructor
	 */
	public 
	CallTipsTacticBeanInfo
		( 
		) {
		super();
	}

	//
	//	===============================================================
	//	Bean Descriptor support
	//	===============================================================
	//

	protected Class
	getBeanClass
		(
		) {
		return CallTipsTactic.class;
	}

	public BeanDescriptor
	getBeanDescriptor
		(
		) {
		// The bean's display text is the resource at index 1 under CLSID, and the descriptor is
		// built by the parent's getBeanDescriptor(String) overload.
		BeanDescriptor bd = getBeanDescriptor( Res.get(CLSID, CONST_CALL_TIPS_RUNTIME) );
		
		// Stores GROUP_TACTIC_MISC as a named attribute on the FeatureDescriptor, so readers get
		// it back with getValue("BeanGroup1").
		bd.setValue( "BeanGroup1", GROUP_TACTIC_MISC );
		
		return bd;
	}

	//
	//	===============================================================
	//	PropertyDescriptors support
	//	===============================================================
	//

	@Override
	public PropertyDescriptor[]
	getPropertyDescriptors
		(
		)
		{
		try {
		 // The new descriptors follow the inherited ones in the order they are listed here. A
		 // failure in any single constructor drops the whole result.
		 return( 
			  addPropertyDescriptors(

				 super.getPropertyDescriptors(), 
				 new PropertyDescriptor[] {
					   
				   new FunctionEcuToolDescriptor( beanClass ), 
				   new ShortTestFuncToolDescriptor( beanClass ), 
				   new SymptomDescriptor( beanClass ), 
				   new TipsIdDescriptor(beanClass),
				   new TipsTopicIdDescriptor(beanClass),
				   new TipsTopicVersionDescriptor(beanClass),
				   new OpenTipsDocumentDescriptor(beanClass),
				 }  
			)
		 		); 
		}
		catch ( IntrospectionException e ) {
		   // Logs under the same ID string as WebCoreLogIDs.WEBCORE0029. It returns null rather
		   // than a partial array, so callers of getPropertyDescriptors must handle a null result.
		   ApplicationLogger.getLogger(getClass()).error( "XENTRY.WEBCORE.0029", e, e );
		   return(null);
		}
	} 


	public static class 
	FunctionEcuToolDescriptor 
		extends ObjectPropertyDescriptor {

		FunctionEcuToolDescriptor
			( Class beanClass
			) 
			throws IntrospectionException {
			// The value of property "functionEcuTool" refers to a FunctionECUTool object. It is
			// marked preferred, the standard FeatureDescriptor hint that tools should show it
			// prominently.
			super("functionEcuTool", beanClass );

			setDisplayName( Res.get(CLSID, CONST_FUNC_ECU_TOOL_AUTHORING) );
			setShortDescription( Res.get(CLSID, CONST_FUNC_ECU_TOOL_DESC_AUTHORING) );
			setReferenceClass( FunctionECUTool.class ); 
			setPreferred(true); 
		}
	}

	public static class 
	ShortTestFuncToolDescriptor 
		extends ObjectPropertyDescriptor {

			ShortTestFuncToolDescriptor
			( Class beanClass
				) 
			throws IntrospectionException {
				super("shortTestTool", beanClass );
		
				setDisplayName( Res.get(CLSID, CONST_ST_TOOL_AUTHORING) );
				setShortDescription( Res.get(CLSID, CONST_ST_TOOL_DESC_AUTHORING) );
				setReferenceClass( ShortTestTool.class ); 
				setPreferred(true); 
			}
		}
	
	public static class 
	SymptomDescriptor 
		extends ObjectPropertyDescriptor {

			SymptomDescriptor
			( Class beanClass
				) 
			throws IntrospectionException {
				// Unlike the two descriptors above, this one names its read method explicitly as
				// "getSymptom" and passes null as the write method name. It also sets storage type
				// 2 and mandatory level 1.
				super("symptom", beanClass, "getSymptom", null );
		
				setDisplayName( Res.get(CLSID, CONST_SYMPTOM_AUTHORING) );
				setShortDescription( Res.get(CLSID, CONST_SYMPTOM_DESC_AUTHORING) );
				setReferenceClass( HierarchicalSymptom.class ); 
				
				setPreferred( true );
				setStorageType( 2 );
				setMandatory(1);
			}
		}

	public static class 
	TipsIdDescriptor 
		extends StringPropertyDescriptor {
		
			TipsIdDescriptor
			( final Class beanClass
					) 
			throws IntrospectionException {
				// The property name here is "Tips ID", and the accessor is given explicitly as
				// getTipsIdentifier with no write method. It is flagged as expert rather than
				// preferred and uses mandatory level 2.
				super("Tips ID", beanClass, "getTipsIdentifier", null );
		
				setDisplayName( Res.get(CLSID, CONST_SPASS_ID_AUTHORING) );
				setShortDescription( Res.get(CLSID, CONST_SPASS_ID_DESC_AUTHORING) );
				setExpert( true );
				setStorageType( 2 );
				setMandatory(2);
			}
		}

	public static class 
	TipsTopicIdDescriptor 
		extends StringPropertyDescriptor {

		TipsTopicIdDescriptor
			( final Class beanClass
				) 
				throws IntrospectionException {
			// This descriptor and the two after it use only the name-and-class constructor. Apart
			// from the display texts, they set no preferred, expert, storage or mandatory values.
			super( "tipsTopicId"
					, beanClass
				);
			setDisplayName( Res.get( CLSID
								  , CONST_TIPS_TOPIC_ID_AUTHORING
								  )
					);
			setShortDescription( Res.get( CLSID
									    , CONST_TIPS_TOPIC_ID_DESC_AUTHORING
									    )
					);
		}
	}
	
	public static class 
	TipsTopicVersionDescriptor 
		extends StringPropertyDescriptor {

		TipsTopicVersionDescriptor
			( final Class beanClass
				) 
				throws IntrospectionException {
			super( "tipsTopicVersion"
					, beanClass
				);
			setDisplayName( Res.get( CLSID
								  , CONST_TIPS_TOPIC_VERSION_AUTHORING
								  )
					);
			setShortDescription( Res.get( CLSID
									    , CONST_TIPS_TOPIC_VERSION_DESC_AUTHORING
									    )
					);
		}
	}

	public static class 
	OpenTipsDocumentDescriptor 
		extends BooleanPropertyDescriptor {

		OpenTipsDocumentDescriptor
			( final Class beanClass
				) 
				throws IntrospectionException {
			super( "openTipsDocument"
					, beanClass
				);
			setDisplayName( Res.get( CLSID
								  , CONST_OPEN_TIPS_DOCUMENT_AUTHORING
								  )
					);
			setShortDescription( Res.get( CLSID
									    , CONST_OPEN_TIPS_DOCUMENT_DESC_AUTHORING
									    )
					);
			
		}

	}

}
