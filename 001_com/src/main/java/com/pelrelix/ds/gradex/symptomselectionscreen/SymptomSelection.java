/*
 * Shows the enabled hierarchical symptom models of this container as a tactic, and first snapshots
 * each one onto the session's variable stack service so that a step back can roll them back.
 * execute stores the state and then registers the presenter model. If either step throws, it pops
 * exactly the items it pushed and rethrows. handleException reacts to a StepbackException by
 * popping one item per cached symptom and restoring each one into the session. The cached symptom
 * array is shared state: storeState fills it, and its length sets how many items restoreState
 * pops, so restoreState depends on an earlier storeState.
 */
package com.pelrelix.ds.gradex.symptomselectionscreen;

import com.pelrelix.ds.gradex.atom.Nucleus;
import com.pelrelix.ds.gradex.callTips.CallTipsTactic;
import com.pelrelix.ds.gradex.exception.ExceptionEvent;
import com.pelrelix.ds.gradex.exception.StepbackException;
import com.pelrelix.ds.gradex.hierarchicalSymptoms.HierarchicalSymptomModel;
import com.pelrelix.ds.gradex.presentation.Presentation;
import com.pelrelix.ds.gradex.presentation.SimplePresenterListener;
import com.pelrelix.ds.gradex.service.value.RestorableStackVariableItem;
import com.pelrelix.ds.gradex.service.value.VariableStackItemFactory;
import com.pelrelix.ds.gradex.service.value.VariableStackService;
import com.pelrelix.ds.gradex.tactic.ContainerTacticSupport;
import com.pelrelix.ds.gradex.tactic.NoActionExceptionHandler;
import com.pelrelix.ds.gradex.tactic.TacticContext;
import com.pelrelix.ds.gradex.tactic.TacticListener;
import com.pelrelix.ds.gradex.tactic.TacticResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class SymptomSelection 
  extends ContainerTacticSupport 
  implements NoActionExceptionHandler
{

  /**
   * Cache built by the first getSymptomsAsArray call; clearStoredState and restoreState reset it
   * to null so the next call rebuilds it from the current enabled contents.
   */
  private Object[] hierSympArray = null;

  // Number of items the last storeState() pushed; clearStoredState() pops exactly these.
  private int storedCount = 0;

  protected Nucleus createNucleus()
  {
    return new SymptomSelectionNucleus();
  }

  public String getXmlTag()
  {
    return "SYMPTOM-SELECTION";
  }

  /**
   * Get all symptoms of this selection as an array.
   * @return an array containing all hierarchical symptom models of this 
   * selection.
   */
  public Object[] getSymptomsAsArray()
  {
    // A cached array is returned as is, even if the container's contents have changed since it was
    // built.
    if (hierSympArray != null)
    {
      return hierSympArray;
    }
    
    
    // Only enabled children of this class are collected; for example, three enabled models give a
    // three-element array in iteration order.
    Collection hierarchicalSymptoms =
      getEnabledContents(HierarchicalSymptomModel.class);

    ArrayList symptoms = new ArrayList();

    Iterator iter = hierarchicalSymptoms.iterator();
    while(iter.hasNext())
    {
      HierarchicalSymptomModel sympModel =
        (HierarchicalSymptomModel)iter.next();
      symptoms.add(sympModel);
    }

    hierSympArray = symptoms.toArray(new Object[symptoms.size()]);
    
    return hierSympArray;
  }

  /**
   * Stores the state of all symptoms with the variable stack service.
   */
  private void storeState()
  {
    // Reset before anything can fail, so that if getService or a push throws partway, storedCount
    // counts only the pushes that succeeded and clearStoredState pops no more than those.
    storedCount = 0;
    VariableStackService varService = (VariableStackService)getSession().
      getService(VariableStackService.serviceSelector);
    
    Object[] symptoms = getSymptomsAsArray();
    
    for(int i = 0; i < symptoms.length; i++)
    {
      HierarchicalSymptomModel item = (HierarchicalSymptomModel)symptoms[i];
      // Pushes one stack item per symptom, in array order.
      varService.push(VariableStackItemFactory.getVariableStackItem(item));
      storedCount++;
    }
  }

  /**
   * Clears the symptoms, which had been temporarily stored with 
   * {@link #storeState()}
   */
  private void clearStoredState()
  {
    VariableStackService varService = (VariableStackService)getSession().
      getService(VariableStackService.serviceSelector);
    
    for (int i = 0; i < storedCount; i++)
    {
      varService.pop();
    }
    storedCount = 0;
    
    // Drops the cache so that a later execute rebuilds the symptom list.
    hierSympArray = null;
  }
  
  /**
   * Restores the symptom's state.
   */
  public void restoreState()
  {
    VariableStackService varService = (VariableStackService)getSession().
      getService(VariableStackService.serviceSelector);
    
    // The pop count is the cached array length, which matches the number of pushes storeState made
    // while the cache is unchanged; a null item is skipped but still counts as one pop.
    for (int i = 0; i < hierSympArray.length; i++)
    {
      RestorableStackVariableItem item = varService.pop();
      if (item != null)
      {
        item.restore(getSession());
      }
    }
    
    hierSympArray = null;
  }

  public void execute(TacticContext context, TacticListener listener)
    throws Exception
  {
    try
    {
      // State must be stored before the presenter model is added, so that a later step back has
      // snapshots to restore.
      storeState();

      Presentation p = context.getPresentation();
      p.addPresenterModel(this, new SimplePresenterListener(p, this, listener));
    }
    catch(Exception e)
    {
      // Undoes any pushes this call made before the failure, then the original exception
      // propagates.
      clearStoredState();
      
      throw e;
    }
  }

  public static final String PROPERTY_TIPS_TACTIC = "tipsTactic";

  public void setTipsTactic(Object tactic)
  {
    // The nucleus returns the previous value, which becomes the old value of the change event.
    Object old = ((SymptomSelectionNucleus)getNucleus()).setTipsTactic(tactic);
    firePropertyChange(PROPERTY_TIPS_TACTIC, old, tactic);
  }

  public Object getTipsTactic()
  {
    return ((SymptomSelectionNucleus)getNucleus()).getTipsTactic();
  }

  public CallTipsTactic getTipsTacticBean()
  {
    // The reference is resolved through getRefObject and cast; a result that is not a
    // CallTipsTactic throws ClassCastException.
    return (CallTipsTactic)getRefObject(getTipsTactic(),
                                              CallTipsTactic.class);
  }

    //-------------------------------------
    //
    // NoActionExceptionHandler interface
    //
    //-------------------------------------

    /**
     *
     * This exception handler does not handles any exception except {@link StepbackException}.
     *
     */
    public boolean handleException(TacticContext context, TacticListener listener, TacticResult result, ExceptionEvent event)
        throws Exception
    {
        // Only a step back restores the symptoms; every exception, including that one, gets false.
        if (event.getException() instanceof StepbackException)
        {
            restoreState();
        }
        return false; // signal no action here
    }

}
