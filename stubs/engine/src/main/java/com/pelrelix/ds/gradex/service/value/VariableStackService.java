package com.pelrelix.ds.gradex.service.value;

import com.pelrelix.ds.gradex.service.AbstractService;
import com.pelrelix.ds.gradex.service.ServiceSelector;
import com.pelrelix.ds.gradex.service.SimpleServiceSelector;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for the engine's variable stack: saved variable states, last in first out. */
public class VariableStackService extends AbstractService {

    public static final ServiceSelector serviceSelector = new SimpleServiceSelector(VariableStackService.class);

    private final Deque<RestorableStackVariableItem> stack = new ArrayDeque<>();

    public synchronized void push(RestorableStackVariableItem item) {
        stack.push(item);
    }

    /** The item pushed last, taken off the stack, or null when the stack is empty. */
    public synchronized RestorableStackVariableItem pop() {
        return stack.poll();
    }
}
