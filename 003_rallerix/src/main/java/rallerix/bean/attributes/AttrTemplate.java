/*
 * Describes how a template is supplied: its type is file, class or inline. It also records the
 * access it grants, with perm W, R, N or C, and an optional hint. Type and perm are stored raw,
 * but getType and getPerm replace a null with inline or W and store the result. Every is* test
 * reads through those getters, so unset values behave as the defaults.
 */
package rallerix.bean.attributes;

import java.util.HashMap;

public class AttrTemplate extends AttributesBase
{
    public static final String TYPE = "type";
    public static final String PERM = "perm";
    public static final String HINT = "hint";

    private String m_strType;
    private String m_strPerm;
    private String m_strHint;

    public static final String TYPE_FILE = "file";
    public static final String TYPE_CLASS = "class";
    public static final String TYPE_INLINE = "inline";

    public static final String PERM_WRITE = "W";
    public static final String PERM_READ_ONLY = "R";
    public static final String PERM_NO_DISPLAY = "N";
    public static final String PERM_CHANGE = "C";

    public void setType(String strValue)
    {
        m_strType = strValue;
    }

    /**
     * The first call on an unset type saves "inline" into the field, so the field is no longer
     * null afterwards even though nothing was set.
     */
    public String getType()
    {
        if(m_strType == null)
        {
            m_strType = TYPE_INLINE;
        }
        return m_strType;
    }

    public boolean isClassType()
    {
        boolean blnResult = false;

        if(TYPE_CLASS.equals(getType()))
        {
            blnResult = true;
        }

        return blnResult;
    }
    
    public boolean isFileType()
    {
        boolean blnResult = false;

        if(TYPE_FILE.equals(getType()))
        {
            blnResult = true;
        }

        return blnResult;
    }

    public void setPerm(String strValue)
    {
        m_strPerm = strValue;
    }

    /**
     * Same lazy default as getType: a null perm becomes "W", so a template with no perm reports
     * isPermWrite() true.
     */
    public String getPerm()
    {
        if(m_strPerm == null)
        {
            m_strPerm = PERM_WRITE;
        }
        return m_strPerm;
    }

    public boolean isPermWrite()
    {
        boolean blnResult = false;

        if(PERM_WRITE.equals(getPerm()))
        {
            blnResult = true;
        }

        return blnResult;
    }

    public boolean isPermReadOnly()
    {
        boolean blnResult = false;

        if(PERM_READ_ONLY.equals(getPerm()))
        {
            blnResult = true;
        }

        return blnResult;
    }

    public boolean isPermNoDisplay()
    {
        boolean blnResult = false;

        if(PERM_NO_DISPLAY.equals(getPerm()))
        {
            blnResult = true;
        }

        return blnResult;
    }

    public boolean isPermChange()
    {
        boolean blnResult = false;

        if(PERM_CHANGE.equals(getPerm()))
        {
            blnResult = true;
        }

        return blnResult;
    }

    public void setHint(String strValue)
    {
        m_strHint = strValue;
    }

    public String getHint()
    {
        return m_strHint;
    }

    /**
     * Missing keys set fields to null here; the defaults appear only later, through the getters.
     */
    public void setProperty(HashMap props)
    {
        this.setType((String)props.get(TYPE));
        this.setPerm((String)props.get(PERM));
        this.setHint((String)props.get(HINT));
    }

    /**
     * Reads through src's getters, so an unset type or perm arrives as explicit "inline" or "W" in
     * the target. As a side effect, those defaults are also stored into src.
     */
    public void copy(AttrTemplate src)
    {
        this.setType(src.getType());
        this.setPerm(src.getPerm());
        this.setHint(src.getHint());
    }

}
