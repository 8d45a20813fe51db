package com.pelrelix.ds.gradex.tactic;

import com.pelrelix.ds.gradex.exception.ExceptionEvent;

/**
 * Stand-in for the engine's exception handler of a tactic: the engine hands it an exception
 * raised while the tactic runs; true means the handler acted on it.
 */
public interface NoActionExceptionHandler {

    boolean handleException(TacticContext context, TacticListener listener, TacticResult result,
            ExceptionEvent event) throws Exception;
}
