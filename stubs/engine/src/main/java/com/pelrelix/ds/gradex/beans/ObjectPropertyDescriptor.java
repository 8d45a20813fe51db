package com.pelrelix.ds.gradex.beans;

import java.beans.IntrospectionException;

/**
 * Stand-in for the engine's descriptor of an object property: the class of the atoms it refers
 * to or of the object it holds.
 */
public class ObjectPropertyDescriptor extends AuthoringPropertyDescriptor {

    private Class<?> referenceClass;

    private Class<?> objectClass;

    public ObjectPropertyDescriptor(String name, Class<?> beanClass) throws IntrospectionException {
        super(name, beanClass);
    }

    public ObjectPropertyDescriptor(String name, Class<?> beanClass, String readMethod, String writeMethod)
            throws IntrospectionException {
        super(name, beanClass, readMethod, writeMethod);
    }

    public Class<?> getReferenceClass() {
        return referenceClass;
    }

    public void setReferenceClass(Class<?> referenceClass) {
        this.referenceClass = referenceClass;
    }

    public Class<?> getObjectClass() {
        return objectClass;
    }

    public void setObjectClass(Class<?> objectClass) {
        this.objectClass = objectClass;
    }
}
