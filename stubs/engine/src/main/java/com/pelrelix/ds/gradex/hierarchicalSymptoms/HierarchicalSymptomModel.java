package com.pelrelix.ds.gradex.hierarchicalSymptoms;

/** Stand-in for the engine's model of a symptom in the symptom hierarchy. */
public interface HierarchicalSymptomModel {

    /** True when the user has selected the symptom, null when it was never set. */
    Boolean getBooleanValue();

    /** True for a symptom with no symptoms below it. */
    boolean isEmpty();

    /** The symptom's identifier in the repair information. */
    String getSpassIdentifier();
}
