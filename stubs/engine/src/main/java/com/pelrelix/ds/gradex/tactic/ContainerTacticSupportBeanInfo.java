package com.pelrelix.ds.gradex.tactic;

/** Stand-in for the engine's bean info base of container tactics. */
public class ContainerTacticSupportBeanInfo extends TacticSupportBeanInfo {

    @Override
    protected Class getBeanClass() {
        return ContainerTacticSupport.class;
    }
}
