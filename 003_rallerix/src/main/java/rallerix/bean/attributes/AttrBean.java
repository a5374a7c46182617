/*
 * Holds a bean entry's id, class, render, readOnly and package attributes as raw strings. They are
 * filled from a key/value map by setProperty, or merged in from another AttrBean or descriptor by
 * copyAttributes. isRender and isReadOnly turn the raw text into booleans with opposite defaults.
 * The merge writes those flags back as the "true"/"false" constants from AttributesBase.
 */
package rallerix.bean.attributes;

import java.util.HashMap;

public class AttrBean extends AttributesBase
{
    public static final String ID = "id";
    public static final String CLASS = "class";
    public static final String RENDER = "render";
    public static final String READ_ONLY = "readOnly";
    public static final String PACKAGE = "package";

    private String m_strID;
    private String m_strClassBean;
    private String m_strRender;
    private String m_strReadOnly;
    private String m_strPackage;

    public void setID(String strValue)
    {
        this.m_strID = strValue;
    }

    public String getID()
    {
        return m_strID;
    }
    
    public void setClassBean(String strValue)
    {
        this.m_strClassBean = strValue;
    }

    public String getClassBean()
    {
        return m_strClassBean;
    }

    public void setRender(String strValue)
    {
        m_strRender = strValue;
    }

    /**
     * Render is on unless the stored text equals "false" exactly, so null or "FALSE" both count as
     * rendered.
     */
    public boolean isRender()
    {
        boolean blnResult = true;

        if(VALUE_FALSE.equals(m_strRender))
        {
            blnResult = false;
        }

        return blnResult;
    }

    public String getRender()
    {
        return m_strRender;
    }

    public void setReadOnly(String strValue)
    {
        m_strReadOnly = strValue;
    }

    /**
     * Read-only is off unless the stored text equals "true" exactly, so null or "TRUE" count as
     * writable.
     */
    public boolean isReadOnly()
    {
        boolean blnResult = false;

        if(VALUE_TRUE.equals(m_strReadOnly))
        {
            blnResult = true;
        }

        return blnResult;
    }

    public String getReadOnly()
    {
        return m_strReadOnly;
    }
    /**
     * Each key is cast to String, so a missing key sets its field to null and a non-String value
     * throws ClassCastException.
     */
    public void setProperty(HashMap props)
    {
        this.setID((String)props.get(ID));
        this.setClassBean((String)props.get(CLASS));
        this.setRender((String)props.get(RENDER));
        this.setReadOnly((String)props.get(READ_ONLY));
        this.setPackage((String)props.get(PACKAGE));
    }

    public void setPackage(String strValue)
    {
        m_strPackage = strValue;
    }

    public String getPackage()
    {
        return m_strPackage;
    }

    /**
     * Id, class and package are taken only when non-null, so earlier values survive a sparse
     * source, while read-only and render are always overwritten. Example: a descriptor with no
     * render value reports isRender() true, so this bean's render becomes "true" even if it was
     * "false".
     */
    public void copyAttributes(AttrBeanDescriptor descriptorAttr)
    {
        if(descriptorAttr.getID() != null)
        {
            this.setID(descriptorAttr.getID());
        }
        if(descriptorAttr.getClassBean() != null)
        {
            this.setClassBean(descriptorAttr.getClassBean());
        }
        if(descriptorAttr.getPackage() != null)
        {
            this.setPackage(descriptorAttr.getPackage());
        }
        this.setReadOnly(descriptorAttr.isReadOnly() ? VALUE_TRUE : VALUE_FALSE);
        this.setRender(descriptorAttr.isRender() ? VALUE_TRUE : VALUE_FALSE);
    }

    /**
     * Same merge rules as the descriptor overload; Java picks between the two by the argument's
     * declared type.
     */
    public void copyAttributes(AttrBean beanAttr)
    {
        if(beanAttr.getID() != null)
        {
            this.setID(beanAttr.getID());
        }
        if(beanAttr.getClassBean() != null)
        {
            this.setClassBean(beanAttr.getClassBean());
        }
        if(beanAttr.getPackage() != null)
        {
            this.setPackage(beanAttr.getPackage());
        }
        this.setReadOnly(beanAttr.isReadOnly() ? VALUE_TRUE : VALUE_FALSE);
        this.setRender(beanAttr.isRender() ? VALUE_TRUE : VALUE_FALSE);
    }
}
