package com.pelrelix.ds.gradex.symptomselectionscreen;

import com.pelrelix.ds.gradex.atom.GrAtom;
import com.pelrelix.ds.gradex.tactic.ContainerTacticSupportNucleus;
import com.pelrelix.ds.io.ModelInput;
import com.pelrelix.ds.io.ModelOutput;

import java.io.IOException;

public class SymptomSelectionNucleus
  extends ContainerTacticSupportNucleus
{

  // Tips about the current symptom or measure
  private Object tTactic = null;


  /**
   * Returns the previous value, which the owner uses as the old value in its property change
   * event.
   */
  public Object setTipsTactic(Object tactic)
  {
    Object old = tTactic;
    tTactic = tactic;
    return old;
  }

  public Object getTipsTactic()
  {
    return tTactic;
  }

  //-------------------------------------
  //
  // GrAtom interface
  //
  //-------------------------------------

  /**
   * @param out the output stream for the model data.
   * @param owner the object for which this nucleus actually maintains
   *              the model data.
   */
  public void writeObject(ModelOutput out, GrAtom owner)
    throws IOException
  {
    super.writeObject(out, owner);
    // The tactic reference is written after the superclass data. readObject must read it in the
    // same position.
    writeReference(out, owner, tTactic);
  }

  /**
   * @param in the input stream for the model data.
   * @param owner the object for which this nucleus actually maintains
   *              the model data.
   */
  public void readObject(ModelInput in, GrAtom owner)
    throws IOException
  {
    super.readObject(in, owner);
    // Read after the superclass fields, matching the order used in writeObject.
    tTactic = in.readObject();
  }

}
