/*
 * Directory service whose bean class path puts the project's package directories under the path
 * the parent service builds. Its template path adds the template directory beneath that path.
 */
package rallerix.resourceDef;

import java.io.File;

import rallerix.bean.attributes.attribute.PackageAttribute;
import rallerix.bean.attributes.attribute.exception.AttrPackageWrongFormatException;

public class RdfGeneratedClassDirectoryService extends RdfRallerixDirectoryService{

    /* (non-Javadoc)
     * @see rallerix.resourceDef.RdfRallerixDirectoryService#getBeanClassPath(java.lang.String)
     */
    public String getBeanClassPath(String strProjectName) throws AttrPackageWrongFormatException {
        String strResult = super.getBeanClassPath(strProjectName);
        
        // PackageAttribute derives the package from the project name, and a badly formed name
        // throws AttrPackageWrongFormatException. Dots become '/', so package a.b adds a/b after
        // the parent's result.
        PackageAttribute attrPackage = new PackageAttribute(strProjectName);
        String strPackage = attrPackage.getClassPackage();
        strPackage = strPackage.replaceAll("\\.","/");
        strResult = strResult + File.separator+strPackage;
        return strResult;
    }
    
    public String getTemplateClassPath(String strProjectName) throws AttrPackageWrongFormatException{
        String strResult = getBeanClassPath(strProjectName);
        strResult = strResult + File.separator +DIR_TEMPLATE;
        return strResult;
    }

}
