/*
 * Treats the held value as a dotted Java class name and capitalizes its last segment. It then uses
 * that name to test for the class with Class.forName, or to create an instance through its
 * no-argument constructor.
 */
package rallerix.bean.attributes.attribute;

import rallerix.util.StringMgr;

public class ClassAttribute extends AttributeBase
{
    public ClassAttribute()
    {
    }
    
    public ClassAttribute(String strValue)
    {
        this.setValue(strValue);
    }

    public boolean classExist()
    {
        boolean blnResult = true;

        try
        {
            // Only ClassNotFoundException maps to false. A null value throws NullPointerException
            // in the name conversion, and linkage errors from loading also propagate.
            Class.forName(toUpperCaseFirstLetter4ClassName(getValue()));
        }
        catch (ClassNotFoundException e)
        {
            blnResult = false;
        }

        return blnResult;
    }

    public Object instantiate() throws Exception
    {
        Class javaClass = Class.forName(toUpperCaseFirstLetter4ClassName(getValue()));
        return javaClass.newInstance();
    }

    // Capitalizes the simple class name after the last '.', keeping the package part unchanged
    protected String toUpperCaseFirstLetter4ClassName(String strValue)
    {
        String strResult = null;

        // Example: "abc.eft.xyz.aaa" gives index 11, class part "aaa" and package part
        // "abc.eft.xyz.". With no dot the index is -1, so the package part is empty and the whole
        // value is the class part.
        int intIndex = strValue.lastIndexOf(".");
        String strClassName = strValue.substring(intIndex + 1);
        String strPackageName = strValue.substring(0, intIndex + 1);

        strResult = strPackageName + StringMgr.toUpperCaseFirstLetter(strClassName);

        return strResult;
    }

    public static void main(String[] argv) throws Exception
    {
        ClassAttribute ca = new ClassAttribute();

        String str = ca.toUpperCaseFirstLetter4ClassName("abc.eft.xyz.aaa");

        System.out.println(str);
    }
}
