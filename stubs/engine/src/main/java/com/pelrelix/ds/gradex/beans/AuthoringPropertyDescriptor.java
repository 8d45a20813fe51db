/*
 * Adds a storage type and mandatory level, both 0 until set, to a PropertyDescriptor whose
 * constructors it forwards.
 */
package com.pelrelix.ds.gradex.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/** Stand-in for the engine's base of property descriptors with a storage type and a mandatory level. */
public abstract class AuthoringPropertyDescriptor extends PropertyDescriptor {

    private int storageType;

    private int mandatory;

    protected AuthoringPropertyDescriptor(String name, Class<?> beanClass) throws IntrospectionException {
        super(name, beanClass);
    }

    protected AuthoringPropertyDescriptor(String name, Class<?> beanClass, String readMethod, String writeMethod)
            throws IntrospectionException {
        super(name, beanClass, readMethod, writeMethod);
    }

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public int getMandatory() {
        return mandatory;
    }

    public void setMandatory(int mandatory) {
        this.mandatory = mandatory;
    }
}
