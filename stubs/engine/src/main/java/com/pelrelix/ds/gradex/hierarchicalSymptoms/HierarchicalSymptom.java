package com.pelrelix.ds.gradex.hierarchicalSymptoms;

import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.gradex.value.BooleanValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's hierarchical symptom: a boolean variable (selected or not) with an
 * identifier, whose child atoms may be further symptoms.
 */
public class HierarchicalSymptom extends BooleanValue implements HierarchicalSymptomModel {

    private final String spassIdentifier;

    public HierarchicalSymptom(String spassIdentifier) {
        this.spassIdentifier = spassIdentifier;
    }

    @Override
    public String getSpassIdentifier() {
        return spassIdentifier;
    }

    /** The symptoms directly below this one. */
    public List<HierarchicalSymptomModel> getChildSymptoms() {
        List<HierarchicalSymptomModel> children = new ArrayList<>();
        for (GrAtom child : getContents()) {
            if (child instanceof HierarchicalSymptomModel) {
                children.add((HierarchicalSymptomModel) child);
            }
        }
        return children;
    }

    @Override
    public boolean isEmpty() {
        return getChildSymptoms().isEmpty();
    }
}
