/*
 * Reads the held value as a project.bean reference and splits it at the last '.'. When there is no
 * dot, AttrExtendMisuseException is raised. Example from main: "abc.eft.Xyz" yields project
 * "abc.eft" and bean "Xyz".
 */
package rallerix.bean.attributes.attribute;

import rallerix.bean.attributes.attribute.exception.AttrExtendMisuseException;

public class ExtendAttribute extends ClassAttribute
{
    public ExtendAttribute()
    {
        super();
    }

    public ExtendAttribute(String strValue)
    {
        super(strValue);
    }

    public String getProjectName() throws AttrExtendMisuseException
    {
        String    strResult = null;
        
        int       intLastIndex;

        // A leading dot gives an empty project name and a trailing dot gives an empty bean name in
        // getBeanName; neither throws. A null value throws NullPointerException.
        intLastIndex = this.getValue().lastIndexOf(".");

        if(intLastIndex > -1)
            strResult = this.getValue().substring(0, intLastIndex);
        else
            throw new AttrExtendMisuseException("Extend = [" + this.getValue() + "]");

        return strResult;
    }

    public String getBeanName() throws AttrExtendMisuseException
    {
        String  strResult = null;

        int intLastIndex;

        intLastIndex = this.getValue().lastIndexOf(".");

        if(intLastIndex > -1)
            strResult = this.getValue().substring(intLastIndex + 1, this.getValue().length());
        else
            throw new AttrExtendMisuseException("Extend = [" + this.getValue() + "]");

        return strResult;
    }

    public static void main(String[] argv) throws Exception
    {
        ExtendAttribute ea = new ExtendAttribute("abc.eft.Xyz");

        System.out.println("[" + ea.getProjectName() + "]");
        System.out.println("[" + ea.getBeanName() + "]");
    }
}
