/*
 * Tests that a SymptomSelection, run as a tactic, stores its symptoms' state on the session's
 * VariableStackService, hands itself to the Presentation, and puts that state back on a
 * StepbackException. Each test gets a fresh session with a stack service and a selection of two
 * symptoms, S1 set to false and S2 left without a value. The shared listener counts completions,
 * which should happen only when the presentation finishes the selection. A failing presentation
 * must leave the stack as it was before execute.
 */
package com.pelrelix.ds.gradex.symptomselectionscreen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.pelrelix.ds.gradex.base.Session;
import com.pelrelix.ds.gradex.exception.ExceptionEvent;
import com.pelrelix.ds.gradex.exception.StepbackException;
import com.pelrelix.ds.gradex.hierarchicalSymptoms.HierarchicalSymptom;
import com.pelrelix.ds.gradex.presentation.Presentation;
import com.pelrelix.ds.gradex.presentation.SimplePresenterListener;
import com.pelrelix.ds.gradex.service.value.RestorableStackVariableItem;
import com.pelrelix.ds.gradex.service.value.VariableStackService;
import com.pelrelix.ds.gradex.tactic.TacticContext;
import com.pelrelix.ds.gradex.tactic.TacticListener;

import java.net.URL;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SymptomSelectionTest {

	private Session session;
	private VariableStackService stack;
	private SymptomSelection selection;
	private HierarchicalSymptom noise, rattle;
	private int completed;
	/**
	 * Counts each completion the selection reports; the tests read completed to check when, and
	 * whether, the tactic ended.
	 */
	private final TacticListener listener = r -> completed++;

	@BeforeEach
	void loadModel() throws Exception {
		session = new Session(new URL("file:/models/demo/"));
		stack = new VariableStackService();
		session.addService(stack);
		selection = new SymptomSelection();
		selection.setSession(session);
		noise = new HierarchicalSymptom("S1");
		rattle = new HierarchicalSymptom("S2");
		selection.add(noise);
		selection.add(rattle);
		// Only S1 gets a value before execute, so the stored state is false for S1 and null for
		// S2.
		noise.setBooleanValue(false);
	}

	/** The symptoms are stored and the selection presented; a step back gives them their state on entry. */
	@Test
	void storesPresentsAndRestoresOnStepBack() throws Exception {
		Presentation presentation = new Presentation();
		TacticContext context = new TacticContext(session, presentation);
		selection.execute(context, listener);
		assertEquals(List.of(selection), presentation.getPresenterModels());

		noise.setBooleanValue(true);
		rattle.setBooleanValue(true);
		// Any exception other than StepbackException leaves the symptoms alone, so S1 stays true;
		// handleException answers false either way.
		assertFalse(selection.handleException(context, listener, null, new ExceptionEvent(new IllegalStateException())));
		assertEquals(true, noise.getBooleanValue());
		// A step back restores the values from entry and pops what execute stored, so the stack is
		// empty afterwards.
		assertFalse(selection.handleException(context, listener, null, new ExceptionEvent(new StepbackException())));
		assertEquals(false, noise.getBooleanValue());
		assertNull(rattle.getBooleanValue());
		assertNull(stack.pop());

		// Completion is reported only here, when the presentation finishes the selection, not
		// during execute.
		presentation.finish(selection);
		assertEquals(1, completed);
	}

	@Test
	void failingPresentationClearsWhatWasStored() {
		// A no-op item standing for state pushed before the selection runs.
		RestorableStackVariableItem earlier = s -> { };
		stack.push(earlier);
		Presentation broken = new Presentation() {
			@Override
			public void addPresenterModel(Object model, SimplePresenterListener l) {
				throw new IllegalStateException("no screen");
			}
		};
		assertEquals("no screen", assertThrows(IllegalStateException.class,
				() -> selection.execute(new TacticContext(session, broken), listener)).getMessage());
		// After the failure the earlier item is on top again, so whatever execute pushed was
		// removed.
		assertSame(earlier, stack.pop());
		assertNull(stack.pop());
		assertEquals(0, completed);
	}
}
