/*
 * Holds the persisted state of a call-tips tactic: references to a function ECU tool and a
 * short-test tool, a tips topic id and version, and a flag for opening the tips document. Each
 * setter returns the value it replaced. writeObject appends these values after the parent's data,
 * and readObject reads them back in the same order. The three tips fields are read only when the
 * stream's schema is 902 or later.
 */
package com.pelrelix.ds.gradex.callTips;

import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.gradex.tactic.TacticSupportNucleus;
import com.pelrelix.ds.io.ModelInput;
import com.pelrelix.ds.io.ModelOutput;

import java.io.IOException;

public class 
CallTipsTacticNucleus 
	extends TacticSupportNucleus 
	{
		
	//
	//	===============================================================
	//	Constructor
	//	===============================================================
	//
		
		public 
		CallTipsTacticNucleus
			(
			) {
			super();
		}

	//
	//	===============================================================
	//	Bussiness methods
	//	===============================================================
	//
			
	/**
	 * Gets the function ECU for the Malfunction.
	 */
	public Object
	getFunctionEcuTool
		(
		) {
		return functionEcuTool;
	}
	
	/**
	 * Sets the function ECU for the Malfunction.
	 */
	public Object
	setFunctionEcuTool
		( Object newVal
		) {
		// Returns the replaced value instead of void, or null if nothing had been set. The other
		// setters follow the same pattern.
		Object oldVal = functionEcuTool;
		functionEcuTool = newVal;
		return oldVal;
	}

	/**
	 * Gets the Short test for the Symptom.
	 */
	public Object
	getShortTestTool
		(
		) {
		return shortTestFuncTool;
	}
	
	/**
	 * Sets the Short test for the Symptom.
	 */
	public Object
	setShortTestTool
		( Object newVal
		) {
		Object oldVal = shortTestFuncTool;
		shortTestFuncTool = newVal;
		return oldVal;
	}
	
	public String
	getTipsTopicId
		(
		) {
		return tipsTopicId;
	}
	
	public String
	setTipsTopicId
		( String newVal
		) {
		final String oldVal = tipsTopicId;
		tipsTopicId = newVal;
		return oldVal;
	}
	
	public String
	getTipsTopicVersion
			(
			) {
		return tipsTopicVersion;
	}
	
	public String
	setTipsTopicVersion
			( String newVal
			) {
		final String oldVal = tipsTopicVersion;
		tipsTopicVersion = newVal;
		return oldVal;
	}
	
	public boolean
	getOpenTipsDocument
		(
		) {
		return openTipsDocument;
	}
	
	public boolean
	setOpenTipsDocument
		( boolean newVal
		) {
		final boolean oldVal = openTipsDocument;
		openTipsDocument = newVal;
		return oldVal;
	}

	

	//
	//	===============================================================
	//	ModelPersistence support
	//	===============================================================
			
		private Object
			functionEcuTool  = null;
		private Object
			shortTestFuncTool   		    = null;
		/**
		 * These fields are not initialized, so a new instance has a null topic id and version and
		 * false for openTipsDocument until they are set or read.
		 */
		private String
			tipsTopicId;
		private String
			tipsTopicVersion;
		private boolean
			openTipsDocument;
	
	
	//
	//	===============================================================
	//	ModelRelationship support
	//	===============================================================
	//
		
		@Override
		public void 
		writeObject
			( ModelOutput out
			, GrAtom atom
			) 
			throws IOException {
			
			// The parent's data is written first, and readObject also calls super.readObject
			// first, so both sequences stay aligned value by value.
			super.writeObject(out, atom);
				
			// The two tool objects are written with writeReference, and readObject reads them back
			// with in.readObject.
			writeReference(out, atom, getFunctionEcuTool ());
			writeReference(out, atom, getShortTestTool ());
			out.writeString(tipsTopicId);
			out.writeString(tipsTopicVersion);
			out.writeBoolean(openTipsDocument);
		}
					
		
		@Override
		public void 
		readObject
			( ModelInput in
			, GrAtom atom
			) 
			throws IOException {
			
			super.readObject(in, atom);
			functionEcuTool  = in.readObject();
			shortTestFuncTool   		  = in.readObject();
			// the tips topic attributes exist from schema 902 on
			if(in.getSchema() >= 902) {
				// When the schema is below 902, these three fields are not read and keep their
				// current values, which on a new instance are null, null and false. The reads must
				// stay in the order writeObject writes them: the two strings, then the boolean.
				tipsTopicId = in.readString();
				tipsTopicVersion = in.readString();
				openTipsDocument = in.readBoolean();
			}
			
		}
	
	
}
