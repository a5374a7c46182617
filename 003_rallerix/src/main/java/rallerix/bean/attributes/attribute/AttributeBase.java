/*
 * Serializable holder for a single string value, set through the constructor or setValue;
 * subclasses decide how to read it.
 */
package rallerix.bean.attributes.attribute;

import java.io.Serializable;

public class AttributeBase implements Serializable
{
    private String m_strValue;

    public AttributeBase()
    {
    }
    
    public AttributeBase(String strValue)
    {
        setValue(strValue);
    }

    public void setValue(String strValue)
    {
        m_strValue = strValue;
    }

    public String getValue()
    {
        return m_strValue;
    }
}
