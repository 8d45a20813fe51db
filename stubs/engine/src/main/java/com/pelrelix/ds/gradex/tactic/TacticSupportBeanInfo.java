package com.pelrelix.ds.gradex.tactic;

import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/** Stand-in for the engine's bean info base of tactics, used by the authoring tools. */
public class TacticSupportBeanInfo extends SimpleBeanInfo {

    /** Bean group keys, stored under "BeanGroup1" of a bean descriptor. */
    public static final String GROUP_TACTIC_MISC = "tactic.misc";

    public static final String GROUP_TACTIC_TOOL = "tactic.tool";

    protected final Class beanClass;

    public TacticSupportBeanInfo() {
        beanClass = getBeanClass();
    }

    protected Class getBeanClass() {
        return TacticSupport.class;
    }

    /** A descriptor of the bean class with the display name. */
    protected BeanDescriptor getBeanDescriptor(String displayName) {
        BeanDescriptor bd = new BeanDescriptor(beanClass);
        bd.setDisplayName(displayName);
        return bd;
    }

    /** The properties every tactic has: none beyond those its own bean info adds. */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        return new PropertyDescriptor[0];
    }

    /** The descriptors of both arrays, the first ones first; a null array counts as empty. */
    protected PropertyDescriptor[] addPropertyDescriptors(PropertyDescriptor[] first,
            PropertyDescriptor[] second) {
        int n = first == null ? 0 : first.length;
        int m = second == null ? 0 : second.length;
        PropertyDescriptor[] all = new PropertyDescriptor[n + m];
        if (n > 0) {
            System.arraycopy(first, 0, all, 0, n);
        }
        if (m > 0) {
            System.arraycopy(second, 0, all, n, m);
        }
        return all;
    }

    /** The descriptor of the atom's name. */
    protected PropertyDescriptor createNameDescriptor() throws IntrospectionException {
        return new PropertyDescriptor("name", beanClass);
    }
}
