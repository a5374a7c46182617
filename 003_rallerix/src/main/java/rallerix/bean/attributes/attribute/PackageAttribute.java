/*
 * Treats the held value as a package name followed by '_' and a suffix, and takes the class
 * package from the part before the last '_'. classExist and instantiate join that package with a
 * given bean name. While doing so they swap the held value for the package and restore the
 * original in a finally block.
 */
package rallerix.bean.attributes.attribute;

import rallerix.bean.attributes.attribute.exception.AttrPackageWrongFormatException;

public class PackageAttribute extends ClassAttribute
{
    public PackageAttribute()
    {
        super();
    }

    public PackageAttribute(String strValue)
    {
        super(strValue);
    }

    // The class package is the part of the value before the last '_'
    public String getClassPackage() throws AttrPackageWrongFormatException
    {
        String strResult = null;
        int    intLastIndex = 0;

        intLastIndex = getValue().lastIndexOf("_");

        if(intLastIndex > -1)
        {
            strResult = getValue().substring(0, intLastIndex);
        }
        else
        {
            throw new AttrPackageWrongFormatException("Package = [" + getValue() + "]");
        }

        return strResult;
    }

    /**
     * Example: "com.app_x" gives "com.app.template".
     */
    public String getTemplateClassPackage() throws AttrPackageWrongFormatException
    {
        String strResult = getClassPackage();

        strResult += ".template";

        return strResult;
    }

    public boolean classExist(String strBeanName)
    {
        boolean blnResult = true;

        String strTemp = getValue();

        try
        {
            // Example: value "com.app_x" with bean "Order" looks up "com.app.Order". Unlike
            // ClassAttribute, the bean name is used as given, without capitalizing it.
            setValue(getClassPackage());
            Class.forName(getValue() + "." + strBeanName);
        }
        catch (AttrPackageWrongFormatException apwfe)
        {
            blnResult = false;
        }
        catch (ClassNotFoundException e)
        {
            blnResult = false;
        }
        finally
        {
             setValue(strTemp);
        }

        return blnResult;
    }

    public Object instantiate(String strBeanName) throws Exception
    {
        Class javaClass = null;


        String strTemp = getValue();

        // This runs before the try, so a value without '_' throws AttrPackageWrongFormatException
        // while the held value is still unchanged. newInstance runs only after the value has been
        // restored.
        setValue(getClassPackage());

        try
        {
            javaClass = Class.forName(getValue() + "." + strBeanName);
        }
        catch (Exception e)
        {
           throw e;
        }
        finally
        {
            setValue(strTemp);
        }

        return javaClass.newInstance();
    }
}
