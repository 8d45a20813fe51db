/*
 * Only forwards both constructors to its base class.
 */
package com.pelrelix.ds.gradex.beans;

import java.beans.IntrospectionException;

/** Stand-in for the engine's descriptor of a string property. */
public class StringPropertyDescriptor extends AuthoringPropertyDescriptor {

    public StringPropertyDescriptor(String name, Class<?> beanClass) throws IntrospectionException {
        super(name, beanClass);
    }

    public StringPropertyDescriptor(String name, Class<?> beanClass, String readMethod, String writeMethod)
            throws IntrospectionException {
        super(name, beanClass, readMethod, writeMethod);
    }
}
