package com.beltefen.indiaes.common.exception;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AbstractException provides a common handling for InDia ES exceptions. The
 * intent is that the other indiaes exceptions will extend this class. This
 * class supports the idea of exception cause chaining and of a list of 'parameter'
 * messages.
 *
 */
public abstract class AbstractException extends Exception {

    // throwable cause of exception
    private Throwable cause;
    // the id of the exception message found in the exception properties files
    private String id;
    // the optional list of parameters who form the exception message. if this
    // exception type does not automatically inject the parameters this is
	// interrogated
    private List params = new ArrayList();    

    /**
     * The AbstractException constructor.
     * @param id
     *            the unique id of the exception message found in the properties
     *            files for exceptions
     * @param shortMessage
     *            a small description of the exception.
     */
    public AbstractException(String id, String shortMessage) {
        // The cause is kept in this class's own field and is not passed to Throwable, which is why
        // getCause is overridden below to return it.
        super(shortMessage);
        this.id = id;
    }

    /**
     * The AbstractException constructor. Use this constructor if the exception
     * entails another exception
     * @param id
     *            the unique id of the exception message found in the properties
     *            files for exceptions
     * @param shortMessage
     *            a small description of the exception.
     * @param cause
     *            the throwable cause of this exception
     */
    public AbstractException(String id, String shortMessage, Throwable cause) {
	super(shortMessage);
	this.id = id;
	this.cause = cause;
    }

    /**
     * The AbstractException constructor. Use this constructor if the exception
     * specifies a parameter.
     * @param id
     *            the unique id of the exception message found in the properties
     *            files for exceptions
     * @param shortMessage
     *            a small description of the exception.
     * @param param
     *            a String parameter of the exception message. If this exception
     *            handler is has automatic injection of params then this will be
     *            used. If the automatic injection is not used then this system
     *            will contain a list of the parameters used in the exception.
     */
    public AbstractException(String id, String shortMessage, Object param) {
        super(shortMessage);
        this.id = id;
        if (param != null) {
            // A null param is skipped, so this constructor never stores null. addParam and the
            // array constructors do not filter nulls.
            this.params.add(param);
        }
    }

    /**
     * The AbstractException constructor. Use this constructor if the exception
     * specifies a parameter and entails another exception.
     * @param id
     *            the unique id of the exception message found in the properties
     *            files for exceptions
     * @param shortMessage
     *            a small description of the exception.
     * @param param
     *            a String parameter of the exception message. If this
     *            exception handler is has automatic injection of params then
     *            this will be used. If the automatic injection is not used then
     *            this system will contain a list of the parameters used in the
     *            exception.
     * @param cause
     *            the throwable cause of this exception
     */
    public AbstractException(String id, String shortMessage, Object param, Throwable cause) {
        super(shortMessage);
        this.id = id;
        this.cause = cause;
        // Same null rule as the three-argument constructor.
        if (param != null) this.params.add(param);
    }

    /**
     * The AbstractException constructor. Use this constructor if the exception
     * specifies multiple parameters.
     * @param id
     *            the unique id of the exception message found in the properties
     *            files for exceptions
     * @param shortMessage
     *            a small description of the exception.
     * @param params
     *            a list of String parameters of the exception message. If this
     *            exception handler is has automatic injection of params then
     *            this will be used. If the automatic injection is not used then
     *            this system will contain a list of the parameters used in the
     *            exception.
     */
    public AbstractException(String id, String shortMessage, Object[] params) {
        super(shortMessage);
        this.id = id;
        if(params != null){
            // Arrays.asList returns a fixed-size view backed by the caller's array. Copying it
            // into an ArrayList keeps addParam working and detaches the list from later changes to
            // that array. A null array leaves the empty list from the field initializer, and null
            // elements are kept.
            this.params = new ArrayList(Arrays.asList(params));
        }
    }

    /**
     * The AbstractException constructor. Use this constructor if the exception
     * specifies multiple parameters and entails another exception.
     * @param id
     *            the unique id of the exception message found in the properties
     *            files for exceptions
     * @param shortMessage
     *            a small description of the exception.
     * @param params
     *            a list of String parameters of the exception message. If this
     *            exception handler is has automatic injection of params then
     *            this will be used. If the automatic injection is not used then
     *            this system will contain a list of the parameters used in the
     *            exception.
     * @param cause
     *            the throwable cause of this exception
     */
    public AbstractException(String id, String shortMessage, Object params[], Throwable cause) {
	super(shortMessage);
	this.cause = cause;
	this.id = id;
        // Same copy and null rule as the three-argument array constructor.
        if(params != null){
            this.params = new ArrayList(Arrays.asList(params));
        }
    }    
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#printStackTrace()
     */
    @Override
    public void printStackTrace() {
	// The cause is printed once, as "Caused by", through the overridden getCause. Holding the
	// stream lock keeps the trace together when other threads print to the same stream under its
	// lock. The lock is reentrant, so the prints inside may take it again without blocking.
	synchronized (System.err) {
	    super.printStackTrace();
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#printStackTrace(java.io.PrintStream)
     */
    @Override
    public void printStackTrace(PrintStream s) { 
	// Same locking as printStackTrace(), on the given stream.
	synchronized (s) {
	    super.printStackTrace(s);
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Throwable#printStackTrace(java.io.PrintWriter)
     */
    @Override
    public void printStackTrace(PrintWriter s) { 
	// Same locking as printStackTrace(), on the given writer.
	synchronized (s) {
	    super.printStackTrace(s);
	}
    }

    /**
     * Retrieve the cause of this exception
     * @return Throwable cause of this exception
     */
    @Override
    public Throwable getCause() {
	// Returns the field set by the constructors; null when none was given.
	return cause;
    }

    /**
     * Retrieve the unique identifier for this exception
     * @return String the identifier for this exception
     */
    public String getId() {
	return id;
    }

    /**
     * Retrieve the array of objects representing the parameters of this
     * exception
     * @return Object[] which represents the parameters injected in the exception
     *         string message. if this is empty there are none injected.
     */
    public Object[] getParams() {
        // Returns a fresh array on each call, so callers cannot change the stored list through it.
        // It is empty, never null, when there are no parameters.
        return params.toArray(new Object[params.size()]);
    }
    
    /**
     * Method to add a parameter to the list of objects of this exception
     * @param param
     *            the param to add to the current list of parameter(s)
     */
    public void addParam(Object param) {
    	// Unlike the single-param constructors, a null is accepted and stored.
    	params.add(param);
    }
}
