/*
 * Checks that CallTipsTactic and SymptomSelection persist through ModelOutput and ModelInput, and
 * what their bean infos declare. The objects they reference are put into a Session at URLs under
 * its root, so references are written and read back as the same instances. A hand-written stream
 * at version 901 shows how the tactic reads data that lacks the topic fields. The second test
 * fixes the order, display and description keys, reference classes and storage values of the
 * authored properties.
 */
package com.pelrelix.ds.gradex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelrelix.ds.gradex.beans.AuthoringPropertyDescriptor;
import com.pelrelix.ds.gradex.beans.ObjectPropertyDescriptor;
import com.pelrelix.ds.gradex.callTips.CallTipsTactic;
import com.pelrelix.ds.gradex.callTips.CallTipsTacticBeanInfo;
import com.pelrelix.ds.gradex.dtcReader.functionEcuTool.FunctionECUTool;
import com.pelrelix.ds.gradex.dtcReader.shortTestTool.ShortTestTool;
import com.pelrelix.ds.gradex.hierarchicalSymptoms.HierarchicalSymptom;
import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.symptomselectionscreen.SymptomSelection;
import com.pelrelix.ds.gradex.symptomselectionscreen.SymptomSelectionBeanInfo;
import com.pelrelix.ds.io.ModelInput;
import com.pelrelix.ds.io.ModelOutput;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Both tests build their objects locally, so no state is shared between them.
 */
class TacticModelTest {

	/** Both nuclei write their data and references and read them back; a stream below 902 has no topic fields. */
	@Test
	void nucleiWriteAndReadThroughTheModelStreams() throws Exception {
		// References resolve against this root; the tools are put at "function" and "short" below
		// it.
		Session session = new Session(new URL("file:/models/demo/"));
		FunctionECUTool function = new FunctionECUTool();
		ShortTestTool shortTest = new ShortTestTool();
		CallTipsTactic tactic = new CallTipsTactic();
		tactic.setSession(session);
		session.putContent(new URL("file:/models/demo/function"), function);
		session.putContent(new URL("file:/models/demo/short"), shortTest);
		// The tactic is registered too, so the selection's reference to it resolves back to the
		// same object.
		session.putContent(new URL("file:/models/demo/calltips"), tactic);
		tactic.setName("call tips");
		tactic.setFunctionEcuTool(function);
		tactic.setShortTestTool(shortTest);
		tactic.setTipsTopicId("T-42");
		tactic.setTipsTopicVersion("3");
		tactic.setOpenTipsDocument(true);
		SymptomSelection selection = new SymptomSelection();
		selection.setSession(session);
		selection.setTipsTactic(tactic);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ModelOutput out = new ModelOutput(bytes, 902)) {
			tactic.getNucleus().writeObject(out, tactic);
			// Both objects go into one stream in turn and must be read back in the same order.
			selection.getNucleus().writeObject(out, selection);
		}
		// Fresh objects get the session before reading, which reference resolution needs.
		CallTipsTactic readTactic = new CallTipsTactic();
		readTactic.setSession(session);
		SymptomSelection readSelection = new SymptomSelection();
		readSelection.setSession(session);
		try (ModelInput in = new ModelInput(new ByteArrayInputStream(bytes.toByteArray()))) {
			readTactic.getNucleus().readObject(in, readTactic);
			readSelection.getNucleus().readObject(in, readSelection);
		}
		assertEquals("call tips", readTactic.getName());
		// The read reference is the very instance put into the session, not a copy.
		assertSame(function, readTactic.getFunctionEcuToolAsFunctionECUTool());
		assertSame(shortTest, readTactic.getShortTestToolAsShortTestTool());
		assertEquals("T-42", readTactic.getTipsTopicId());
		assertEquals("3", readTactic.getTipsTopicVersion());
		assertTrue(readTactic.getOpenTipsDocument());
		assertSame(tactic, readSelection.getTipsTacticBean());

		bytes.reset();
		// Field order as the version-901 reader expects it: name, enabled flag, function tool as a
		// path, and a null short test.
		try (ModelOutput older = new ModelOutput(bytes, 901)) {
			older.writeString("old");
			older.writeBoolean(false);
			older.writeString("function");
			older.writeString(null);
		}
		CallTipsTactic oldTactic = new CallTipsTactic();
		oldTactic.setSession(session);
		try (ModelInput in = new ModelInput(new ByteArrayInputStream(bytes.toByteArray()))) {
			// "function" resolves against the root to "file:/models/demo/function", where the
			// FunctionECUTool was put.
			oldTactic.getNucleus().readObject(in, oldTactic);
		}
		assertFalse(oldTactic.isEnabled());
		assertSame(function, oldTactic.getFunctionEcuToolAsFunctionECUTool());
		assertNull(oldTactic.getShortTestToolAsShortTestTool());
		// A 901 stream has no topic fields, so the id and version stay null and the open flag
		// false.
		assertNull(oldTactic.getTipsTopicId());
		assertNull(oldTactic.getTipsTopicVersion());
		assertFalse(oldTactic.getOpenTipsDocument());
	}

	/** The bean infos name the authored properties with their texts, classes and storage. */
	@Test
	void beanInfosDescribeThePropertiesAndBindToTheAccessors() throws Exception {
		BeanInfo info = Introspector.getBeanInfo(CallTipsTactic.class);
		// Display names and descriptions are bracketed text keys, checked only as strings.
		assertEquals("[2080.1]", info.getBeanDescriptor().getDisplayName());
		assertEquals("tactic.misc", info.getBeanDescriptor().getValue("BeanGroup1"));
		PropertyDescriptor[] pds = new CallTipsTacticBeanInfo().getPropertyDescriptors();
		// The descriptor order is fixed, and "Tips ID" is a property name with a space, kept as it
		// is.
		assertArrayEquals(new String[] {"functionEcuTool", "shortTestTool", "symptom", "Tips ID", "tipsTopicId",
				"tipsTopicVersion", "openTipsDocument"}, Arrays.stream(pds).map(PropertyDescriptor::getName).toArray());
		for (int i = 0; i < pds.length; i++) {
			// Keys advance by two per property: index 0 gives "[2080.3]" and "[2080.4]", and index
			// 6 gives "[2080.15]" and "[2080.16]".
			assertEquals("[2080." + (3 + 2 * i) + "]", pds[i].getDisplayName());
			assertEquals("[2080." + (4 + 2 * i) + "]", pds[i].getShortDescription());
		}
		// The first three properties are object references, each bound to a model class.
		assertSame(FunctionECUTool.class, ((ObjectPropertyDescriptor) pds[0]).getReferenceClass());
		assertSame(ShortTestTool.class, ((ObjectPropertyDescriptor) pds[1]).getReferenceClass());
		assertSame(HierarchicalSymptom.class, ((ObjectPropertyDescriptor) pds[2]).getReferenceClass());
		// "symptom" and "Tips ID" share storage type 2 but differ in the mandatory value (1 and
		// 2); only "Tips ID" is marked expert.
		assertEquals(2, ((AuthoringPropertyDescriptor) pds[2]).getStorageType());
		assertEquals(1, ((AuthoringPropertyDescriptor) pds[2]).getMandatory());
		assertEquals(2, ((AuthoringPropertyDescriptor) pds[3]).getStorageType());
		assertEquals(2, ((AuthoringPropertyDescriptor) pds[3]).getMandatory());
		assertTrue(pds[3].isExpert());

		SymptomSelectionBeanInfo selectionInfo = new SymptomSelectionBeanInfo();
		assertEquals("[2065.1]", selectionInfo.getBeanDescriptor().getDisplayName());
		assertEquals("tactic.tool", selectionInfo.getBeanDescriptor().getValue("BeanGroup1"));
		PropertyDescriptor[] spds = selectionInfo.getPropertyDescriptors();
		// The selection's first property is "name" and its second is the reference to the tactic.
		assertEquals("name", spds[0].getName());
		ObjectPropertyDescriptor tipsTactic = (ObjectPropertyDescriptor) spds[1];
		assertEquals("tipsTactic", tipsTactic.getName());
		assertEquals("[2065.2]", tipsTactic.getDisplayName());
		assertEquals("[2065.3]", tipsTactic.getShortDescription());
		// The reference accepts CallTipsTactic objects and has mandatory value 2.
		assertSame(CallTipsTactic.class, tipsTactic.getObjectClass());
		assertEquals(2, tipsTactic.getMandatory());
	}
}
