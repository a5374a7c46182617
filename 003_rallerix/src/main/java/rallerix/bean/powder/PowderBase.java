package rallerix.bean.powder;

import rallerix.bean.Property;
import rallerix.bean.EvdeRio;
import rallerix.beanInfo.EvdeRioInfo;

/**
 * Holds a bean, its bean info and a property for subclasses, which implement execute.
 */
public abstract class PowderBase 
{    
    /** Leaf Name */
    private String m_strContent = "";
    
    /** EvdeRioInfo object */
    private EvdeRioInfo m_sbi;
    
    /** Property object */
    private Property m_property;
    
    /** EvdeRio object */
    private EvdeRio m_bean;
        
    protected void setEvdeRioInfo(EvdeRioInfo sbi)
    {
        m_sbi = sbi;
    }

    protected EvdeRioInfo getEvdeRioInfo()
    {
        return m_sbi;
    }

    /**
     * Sets a JavaBean object to this class.
     * @param bean EvdeRio object
     */
    public void setEvdeRio(EvdeRio bean)
    {
        // The bean info is read from the bean, so passing null throws NullPointerException.
        m_bean = bean;
        setEvdeRioInfo(bean.getEvdeRioInfo());
    }

    protected EvdeRio getEvdeRio()
    {
        return m_bean;
    }    

    /**
     * Set a property variable. (i.e. The name of this variable is 'property'.)
     * 
     * @param property Property object
     */
    public void setProperty(Property property)
    {
    	m_property = property;
    }

    protected Property getProperty()
    {
        return m_property;
    }

    /**
     * Default implementation; always returns true.
     * 
     * @return boolean
     */
    public boolean updatePropertyValue()
    {
        return true;
    }

    /**
     * Set content (leaf name) of powder or sub-powder.
     * @param strValue String
     */
    public void setContent(String strValue)
    {
        m_strContent = strValue;
    }

    public String getContent()
    {
        return m_strContent;
    }

    public abstract void execute() throws Exception;
}
