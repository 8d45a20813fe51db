package com.pelrelix.ds.gradex.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/** Stand-in for the engine's descriptor of a boolean property. */
public class BooleanPropertyDescriptor extends PropertyDescriptor {

    public BooleanPropertyDescriptor(String name, Class<?> beanClass) throws IntrospectionException {
        super(name, beanClass);
    }
}
