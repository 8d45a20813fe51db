package com.beltefen.indiaes.iframe.vehiclecontext.fin.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Abstract base for FIN errors. It carries an id alongside the message.
 */
public abstract class FinAnalysisException extends Exception {

	/**
	 * The serial of the class.
	 */
	private static final long serialVersionUID = -8066241530058066350L;
	
	/**
	 * The id of the exception.
	 */
	private final String id;

	public FinAnalysisException(String id, String shortMessage) {
		super(shortMessage);
		this.id = id;
	}

  /**
   * Prints the exception to the specified <code>PrintStream</code>. 
   * Invokes the {@link Throwable#printStackTrace(PrintStream)} method.
   * @param s the specified stream.
   */
  @Override
  public void printStackTrace(PrintStream s) {
    // Holds the stream's monitor for the whole trace, so other code that synchronizes on the same
    // stream cannot write into the middle of it.
    synchronized (s) {
      super.printStackTrace(s);
    }
  }

  /**
   * Prints the exception to the specified <code>PrintWriter</code>.  
   * Invokes the {@link Throwable#printStackTrace(PrintWriter)} method.
   * @param s the specified stream.
   */
  @Override
  public void printStackTrace(PrintWriter s) {
    // Same locking as the PrintStream variant, applied to the writer.
    synchronized (s){
      super.printStackTrace(s);
    }
  }
    
    
  /** 
   * Returns the id of this exception.
   * @return the id of this exception.
   */
  public String getId() {
    return id;
  }
}
