/*
 * Validates a bean descriptor's attributes and the override, replace and delete settings of the
 * beans in a BeanDescriptors list. Each failure either throws AttrValidationException or is
 * recorded as an error message, depending on the inherited throw flag. Both bean checks read the
 * bean name from the shared Context's "config" entry and check the ID. They then ask ParentBean
 * whether the extended parent has child beans, and that answer picks the rule applied to every
 * child. The first bean must also leave override, replace and delete unset.
 */
package rallerix.bean.attributes.validator;

import rallerix.bean.BeanDescriptor;
import rallerix.bean.BeanDescriptors;
import rallerix.bean.attributes.AttrBeanDescriptor;
import rallerix.bean.attributes.attribute.exception.AttrValidationException;
import rallerix.bean.attributes.attribute.exception.AttributeNotSetException;
import rallerix.bean.attributes.validator.helper.ParentBean;
import rallerix.compiler.CompilerConfig;
import rallerix.system.Context;

public class ValBeanDescriptor extends AttrValidatorBase
{
    /**
     * Constructor of ValBeanDescriptor class.
     *
     * @param context Context
     */
    public ValBeanDescriptor(Context context)
    {
        super(context);
    }

    public boolean validateFirstBean(AttrBeanDescriptor attr, 
        BeanDescriptors beanDescriptors) throws Exception
    {
        boolean blnResult = false;

        CompilerConfig config = (CompilerConfig) getContext().get("config");
        String strBeanName = config.getBeanName();
        // A null bean name gives no prefix; "Foo" becomes "Foo: ", so the message reads "Foo: ID
        // attribute is not set."
        if (strBeanName == null) strBeanName = "";
        else strBeanName += ": ";

        // When the throw flag is off, these checks only add errors and never change the returned
        // boolean; only the child validation decides it.
        validateAttribute(attr.getID(), strBeanName + ("ID attribute is not set."));
        validateNoAttribute(attr.getOverride(), strBeanName + "Override attribute cannot be used.");
        validateNoAttribute(attr.getReplace(), strBeanName + "Replace attribute cannot be used.");
        validateNoAttribute(attr.getDelete(), strBeanName + "Delete attribute cannot be used.");

        ParentBean parent = new ParentBean(getContext(), attr);
        // This may instantiate or compile the extended bean, and any exception from that
        // propagates to the caller.
        boolean blnChildExist = parent.childBeansExist();

        blnResult = validateChildBeans(blnChildExist, beanDescriptors);

        return blnResult;
    }

    /**
     * Throws regardless of the throw flag, so it is never recorded as an error; a null package
     * always fails, because equals returns false.
     */
    protected void validatePackageMore(AttrBeanDescriptor attr) throws Exception
    {
         CompilerConfig config = (CompilerConfig) getContext().get("config");
         String strProject = config.getProjectName();
         String strPackage = attr.getPackage();
         String strID = attr.getID();

         if (!strProject.equals(strPackage))
         {
             throw new AttributeNotSetException(strID + 
                ": package attribute value must be the same as project name.");
         }
    }

    public boolean validateBean(AttrBeanDescriptor attr, 
        BeanDescriptors beanDescriptors) throws Exception
    {
        CompilerConfig config = (CompilerConfig) getContext().get("config");
        String strBeanName = config.getBeanName();
        if (strBeanName == null) strBeanName = "";
        else strBeanName += ": ";

        validateAttribute(attr.getID(), strBeanName + "ID attribute is not set."); 

        ParentBean parent = new ParentBean(getContext(), attr);
        boolean blnChildExist = parent.childBeansExist();

        boolean blnResult = validateChildBeans(blnChildExist, beanDescriptors);

        return blnResult;
    }

    public boolean validateChildBeans(boolean blnChildExist, BeanDescriptors beanDescriptors) throws AttrValidationException
    {
        boolean blnResult = true;

        // A null list has nothing to check and counts as valid without recording an error.
        if (beanDescriptors == null) return blnResult;

        String strBeanID = null;

        int intSize = beanDescriptors.size();
        for (int i=0; i<intSize; i++)
        {
            boolean blnChildResult = true;

            // A parent with children lets each child set at most one of override, replace or
            // delete; otherwise all three must be unset.
            if (blnChildExist) blnChildResult = validateChildBean(beanDescriptors.getBeanDescriptor(i));
            else blnChildResult = validateChildBeanNoOverrideReplaceDelete(beanDescriptors.getBeanDescriptor(i));

            if (!blnChildResult) 
            {
                // Only the last failing child's ID survives, so if children 1 and 3 fail, the
                // single message names child 3.
                strBeanID = beanDescriptors.getBeanDescriptor(i).getAttributes().getID();
                blnResult = false;
            }
        }

        if (!blnResult)
        {
            String strError = "Bean " + strBeanID + " has wrong attribute settings.";

            // The error is raised once, after the whole list is scanned; with the flag off, the
            // caller gets false plus one recorded message.
            if (isThrowExceptionFlagOn())
            {
                throw new AttrValidationException(strError);
            }
            else addError(strError);
        }

        return blnResult;
    }

    protected boolean validateChildBean(BeanDescriptor beanDescriptor)
    {
        boolean blnResult = false;

        AttrBeanDescriptor attr = beanDescriptor.getAttributes();
        String strOverride = attr.getOverride();
        String strReplace = attr.getReplace();
        String strDelete = attr.getDelete();

        // Accepts exactly one non-null value or none; override and delete both set falls through
        // to false.
        if (strOverride != null && strReplace == null && strDelete == null) blnResult = true;
        else if (strOverride == null && strReplace != null && strDelete == null) blnResult = true;
        else if (strOverride == null && strReplace == null && strDelete != null) blnResult = true;
        else if (strOverride == null && strReplace == null && strDelete == null) blnResult = true;

        return blnResult;
    }

    protected boolean validateChildBeanNoOverrideReplaceDelete(BeanDescriptor beanDescriptor)
    {
        boolean blnResult = false;

        AttrBeanDescriptor attr = beanDescriptor.getAttributes();
        String strOverride = attr.getOverride();
        String strReplace = attr.getReplace();
        String strDelete = attr.getDelete();

        // The stricter rule requires all three values to be null.
        if (strOverride == null && strReplace == null && strDelete == null) blnResult = true;

        return blnResult;
    }
}
