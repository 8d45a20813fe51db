/*
 * Describes SymptomSelection to bean tooling. The bean descriptor is placed in the tactic-tool
 * group, and its text comes from resource table CLSID. Property descriptors add a name property
 * and a tips-tactic reference restricted to CallTipsTactic to those inherited from the superclass.
 */
package com.pelrelix.ds.gradex.symptomselectionscreen;

import com.pelrelix.ds.Res;
import com.pelrelix.ds.gradex.beans.ObjectPropertyDescriptor;
import com.pelrelix.ds.gradex.callTips.CallTipsTactic;
import com.pelrelix.ds.gradex.tactic.ContainerTacticSupportBeanInfo;
import com.pelrelix.ds.util.ApplicationLogger;

import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class SymptomSelectionBeanInfo
  extends ContainerTacticSupportBeanInfo
{

  /**
   * Resource table id; entries 1, 2 and 3 give the bean name, the tips-tactic display name and its
   * short description.
   */
  private static final int CLSID = 2065;

    protected Class getBeanClass()
    {
        return SymptomSelection.class;
    }

    public BeanDescriptor getBeanDescriptor()
    {
      BeanDescriptor bd = getBeanDescriptor(Res.get(CLSID, 1));
        bd.setValue("BeanGroup1", GROUP_TACTIC_TOOL);
        return bd;
    }



    public static class TipsTacticDescriptor
    	extends ObjectPropertyDescriptor
    {
		public TipsTacticDescriptor(Class beanClass) throws IntrospectionException
		{
			super(SymptomSelection.PROPERTY_TIPS_TACTIC, beanClass);
			setDisplayName(Res.get(CLSID, 2));
			setShortDescription(Res.get(CLSID, 3));
			setMandatory(2);
			setPreferred(true);
			// Limits the referenced object to CallTipsTactic, matching the cast in
			// SymptomSelection.getTipsTacticBean.
			setObjectClass(CallTipsTactic.class);
		}
	}

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    try
    {
      return addPropertyDescriptors(
        super.getPropertyDescriptors(),
        new PropertyDescriptor[] {
          createNameDescriptor(),
          new TipsTacticDescriptor(beanClass)
          });
    }
    catch (IntrospectionException is)
    {
      // When introspection fails, the error is logged and null is returned instead of the
      // exception propagating.
      ApplicationLogger.getLogger(getClass()).error("XENTRY.WEBCORE.0030", is, is);
      return null;
    }
  }

}
