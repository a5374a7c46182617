/*
 * Describes a named property entry with a class name and up to five positional string parameters.
 * It is loaded from a key/value map or duplicated from another instance. Values are stored exactly
 * as given, with no defaults or parsing, so unset entries stay null.
 */
package rallerix.bean.attributes;

import java.util.HashMap;

public class AttrProperty extends AttributesBase
{
    public static final String NAME = "name";
    public static final String CLASS = "class";
    public static final String PARAM1 = "param1";
    public static final String PARAM2 = "param2";
    public static final String PARAM3 = "param3";
    public static final String PARAM4 = "param4";
    public static final String PARAM5 = "param5";

    private String m_strName;
    private String m_strClass;
    private String m_strParam1;
    private String m_strParam2;
    private String m_strParam3;
    private String m_strParam4;
    private String m_strParam5;

    public void setName(String strValue)
    {
        this.m_strName = strValue;
    }

    public String getName()
    {
        return m_strName;
    }
    /**
     * Holds the value read from the map key "class" in setProperty.
     */
    public void setClassPowder(String strValue)
    {
        this.m_strClass = strValue;
    }

    public String getClassPowder()
    {
        return m_strClass;
    }
    public void setParam1(String strValue)
    {
        this.m_strParam1 = strValue;
    }

    public String getParam1()
    {
        return m_strParam1;
    }
    public void setParam2(String strValue)
    {
        this.m_strParam2 = strValue;
    }

    public String getParam2()
    {
        return m_strParam2;
    }
    public void setParam3(String strValue)
    {
        this.m_strParam3 = strValue;
    }

    public String getParam3()
    {
        return m_strParam3;
    }
    public void setParam4(String strValue)
    {
        this.m_strParam4 = strValue;
    }

    public String getParam4()
    {
        return m_strParam4;
    }
    public void setParam5(String strValue)
    {
        this.m_strParam5 = strValue;
    }

    public String getParam5()
    {
        return m_strParam5;
    }
    /**
     * Every field is assigned, so a key missing from the map resets that field to null rather than
     * keeping an earlier value. A non-String value throws ClassCastException.
     */
    public void setProperty(HashMap props)
    {
        this.setClassPowder((String)props.get(CLASS));
        this.setName((String)props.get(NAME));
        this.setParam1((String)props.get(PARAM1));
        this.setParam2((String)props.get(PARAM2));
        this.setParam3((String)props.get(PARAM3));
        this.setParam4((String)props.get(PARAM4));
        this.setParam5((String)props.get(PARAM5));
    }

    /**
     * Copies all seven values, nulls included, so the target ends up matching src field for field.
     * A null src throws NullPointerException on the first getter.
     */
    public void copy(AttrProperty src)
    {
        this.setClassPowder(src.getClassPowder());
        this.setName(src.getName());
        this.setParam1(src.getParam1());
        this.setParam2(src.getParam2());
        this.setParam3(src.getParam3());
        this.setParam4(src.getParam4());
        this.setParam5(src.getParam5());
    }
}
