/*
 * Extends AttrBean with the directive attributes extend, override, replace, delete and with, all
 * read as raw strings from the same key/value map. setProperty lets AttrBean load the shared keys
 * first, then loads package and the directives. Because it is an AttrBean, a descriptor can also
 * be merged into a bean through AttrBean.copyAttributes.
 */
package rallerix.bean.attributes;

import java.util.HashMap;

public class AttrBeanDescriptor extends AttrBean
{
    public static final String EXTEND = "extend";
    public static final String OVERRIDE = "override";
    public static final String REPLACE = "replace";
    public static final String DELETE = "delete";
    public static final String WITH = "with";

    private String m_strPackage;
    private String m_strExtend;
    private String m_strOverride;
    private String m_strReplace;
    private String m_strDelete;
    private String m_strWith;

    public void setWith(String strValue)
    {
        this.m_strWith = strValue;
    }

    public String getWith()
    {
        return m_strWith;
    }
    public void setExtend(String strValue)
    {
        this.m_strExtend = strValue;
    }

    public String getExtend()
    {
        return m_strExtend;
    }
    public void setOverride(String strValue)
    {
        this.m_strOverride = strValue;
    }

    public String getOverride()
    {
        return m_strOverride;
    }
    public void setReplace(String strValue)
    {
        this.m_strReplace = strValue;
    }

    public String getReplace()
    {
        return m_strReplace;
    }
    public void setDelete(String strValue)
    {
        this.m_strDelete = strValue;
    }

    public String getDelete()
    {
        return m_strDelete;
    }
    /**
     * A key absent from the map leaves its field null, and a non-String value throws
     * ClassCastException at the cast.
     */
    public void setProperty(HashMap props)
    {
        super.setProperty(props);
        this.setPackage((String)props.get(PACKAGE));
        this.setExtend((String)props.get(EXTEND));
        this.setOverride((String)props.get(OVERRIDE));
        this.setReplace((String)props.get(REPLACE));
        this.setDelete((String)props.get(DELETE));
        this.setWith((String)props.get(WITH));
    }
}
