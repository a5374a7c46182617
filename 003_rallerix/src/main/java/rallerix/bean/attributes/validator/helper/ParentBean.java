package rallerix.bean.attributes.validator.helper;

import rallerix.bean.EvdeRio;
import rallerix.bean.attributes.AttrBeanDescriptor;
import rallerix.bean.attributes.attribute.ExtendAttribute;
import rallerix.compiler.EvdeRioCompiler;
import rallerix.compiler.exception.BeanProjectNotFoundException;
import rallerix.resourceDef.RdfRallerixDirectoryService;
import rallerix.system.Context;
import rallerix.system.ContextAccessor;

/**
 * This class is used to check if attribute extend exists and if it has child beans.
 */
public class ParentBean extends ContextAccessor
{
    private AttrBeanDescriptor m_attr;

    private boolean m_blnAnalyzed = false;
    private boolean m_blnChildExist = false;
    private int m_intNumbOfChild = 0;
    
    /**
     * Constructor of this class.
     * 
     * @param context
     */
    public ParentBean(Context context)
    {
        super(context);
    }

    /**
     * Constructor of this class.
     * 
     * @param context
     * @param attr AttrBeanDescriptor
     */
    public ParentBean(Context context, AttrBeanDescriptor attr)
    {
        super(context);
        setAttribute(attr);
    }

    /**
     * Set an attribute of a bean.<br>
     * Calling this method resets the result of a previous childBeansExist() call,
     * so the next call analyzes the new attribute again.
     * 
     * @param attr AttrBeanDescriptor
     */
    public void setAttribute(AttrBeanDescriptor attr)
    {
        m_attr = attr;
        m_blnAnalyzed = false;
        m_blnChildExist = false;
    }

    /**
     * Returns the attribute of the bean.
     * 
     * @return AttrBeanDescriptor
     */
    public AttrBeanDescriptor getAttribute()
    {
        return m_attr;
    }

    /**
     * Returns true if the bean has child beans.<br>
     * The bean with Extend attribute that has child beans is regarded as the same
     * with the bean that has child beans so, this method will return true. <br>
     * 
     * @return boolean
     */
    public boolean childBeansExist() throws Exception
    {
        // The result is cached until setAttribute is called. The analyzed flag is set before the
        // work, so if analysis throws, later calls return false without retrying.
        if (m_blnAnalyzed) return m_blnChildExist;

        m_blnAnalyzed = true;
        m_blnChildExist = false;

        EvdeRio bean = null;

        AttrBeanDescriptor attrParent = getAttribute();
        // Only the extended bean is inspected. With no extend attribute the result stays false.
        if (attrParent.getExtend() != null) 
        {
            ExtendAttribute extendAttr = new ExtendAttribute(attrParent.getExtend());
            // An existing class is instantiated directly. Otherwise the bean is compiled from a
            // descriptor file that the context's directory service locates.
            if (extendAttr.classExist()) 
            {
                bean = (EvdeRio) extendAttr.instantiate();
            }
            else 
            {
                RdfRallerixDirectoryService dirService = (RdfRallerixDirectoryService) getContext().get("dirService");

                String strDescriptorFileName = null;

                try
                {
                    strDescriptorFileName = dirService.getBeanFileNameWithPath(extendAttr);
                }
                catch (BeanProjectNotFoundException e)
                {
                    // Rethrown with the bean ID and extend value so the failing descriptor can be
                    // identified; the original exception is not chained.
                    String strBeanID = attrParent.getID();
                    throw new BeanProjectNotFoundException("Bean ID = [" + strBeanID + 
                        "] extend attribute may not have an appropriate project name: ["
                        + extendAttr.getValue() + "].");
                }

                EvdeRioCompiler compiler = new EvdeRioCompiler(getContext());
                bean = compiler.generateBean(strDescriptorFileName);
            }
        }

        if (bean != null) 
        {
            m_blnChildExist = childBeansExist(bean);
        }

        return m_blnChildExist;
    }

    /**
     * A null child list and an empty one both mean no children.
     */
    private boolean childBeansExist(EvdeRio bean)
    {
        boolean blnResult = false;

        if (bean.getRallerixBeans() == null) return blnResult;
        int intSize = bean.getRallerixBeans().size(); 
        if (intSize > 0) 
        {
            blnResult = true;
        }

        return blnResult;
    }
}
