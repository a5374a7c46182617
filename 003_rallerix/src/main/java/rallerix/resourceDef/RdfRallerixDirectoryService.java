package rallerix.resourceDef;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import rallerix.bean.attributes.attribute.ExtendAttribute;
import rallerix.bean.attributes.attribute.PackageAttribute;
import rallerix.bean.attributes.attribute.exception.AttrPackageWrongFormatException;
import rallerix.compiler.CompilerConfig;
import rallerix.compiler.exception.BeanProjectNotFoundException;

/**
 * Builds file-system paths under the Rallerix root, such as beans/<project>/src/...,
 * beans/<project>/classes and apps. The root comes from the compiler config once init is called,
 * otherwise from setRallerixRootPath.
 */
public class RdfRallerixDirectoryService extends RdfRallerix{
    
    private String m_strRootPath;
    private CompilerConfig m_compilerConfig;
    
    /**
     * directory name for beans' files
     */
    protected static final String DIR_BEANS = "beans";
    
    /**
     * directory name for apps' files
     */
    protected static final String DIR_APPS = "apps";
    
    /**
     * directory name for source files' files
     */
    protected static final String DIR_SRC = "src";
    
    /**
     * directory name for classes repository files
     */
    protected static final String DIR_CLASSES = "classes";
    
    /**
     * directory name for descriptor for the APP or Bean
     */
    protected static final String DIR_DESCRIPTOR = "descriptor";
    
    public static final String DIR_TEMPLATE = "template";
    
    /**
     * directory name for java documents
     */
    protected static final String DIR_JAVADOC = "javadoc";
    
    /**
     * Descriptor files are named <beanName>.xml.
     */
    public static final String EXT_BEAN = ".xml";
    public static final String EXT_JAVADOC = ".txt";

    /**
     * Compares directory names part by part, split at '.' and '_'; parts made of digits compare as
     * numbers, so "p_1.9" comes before "p_1.10".
     */
    protected static final Comparator VERSION_ORDER = new Comparator(){
        public int compare(Object o1, Object o2){
            String[] parts1 = ((String)o1).split("[._]");
            String[] parts2 = ((String)o2).split("[._]");
            int intSize = Math.min(parts1.length, parts2.length);
            for(int i=0;i<intSize;i++){
                int intResult = parts1[i].compareTo(parts2[i]);
                if(parts1[i].matches("\\d+") && parts2[i].matches("\\d+")){
                    intResult = new BigInteger(parts1[i]).compareTo(new BigInteger(parts2[i]));
                }
                if(intResult!=0){
                    return intResult;
                }
            }
            return parts1.length - parts2.length;
        }
    };
    
    /**
     * Once a non-null config is set, its path takes precedence over any value given to
     * setRallerixRootPath.
     */
    public void init(CompilerConfig config){
        m_compilerConfig = config;
    }
    
    protected CompilerConfig getCompilerConfig(){
        return m_compilerConfig;
    }
    
    protected boolean isCompilerConfigSet(){
        boolean blnResult = false;
        if(getCompilerConfig()!=null){
            blnResult = true;
        }
        return blnResult;
    }
    
    public String getAppsPath(){
        String strPath = getRallerixRootPath()+File.separator + DIR_APPS;
        return strPath;
    }
    
    /**
     * Returns null if neither a config nor a root path was set. String concatenation then turns
     * that null into a leading "null" in every path built from it.
     */
    public String getRallerixRootPath(){
        String strResult = null;
        if(isCompilerConfigSet()){
            strResult = getCompilerConfig().getRallerixPath();
        }else{
            strResult = m_strRootPath;
        }
        return strResult;
    }
    
    public void setRallerixRootPath(String strValue){
        m_strRootPath = strValue;
    }

    /**
     * Picks the beans subdirectory of the project with the highest version. Returns
     * src/descriptor/<beanName>.xml inside that directory.
     */
    public String getBeanFileNameWithPath(ExtendAttribute extend) throws Exception{
        String strPath = getRallerixRootPath()+File.separator+DIR_BEANS;
        File f = new File(strPath);
        // list() returns null when the beans directory doesn't exist or isn't a directory.
        String[] dirs = f.list();
        dirs =  selectTargetDirectories(dirs,extend.getProjectName());
        String strProjectName = selectDirWithVersionNbr(dirs);
        strPath = strPath + File.separator + strProjectName + File.separator+DIR_SRC+ 
                  File.separator + DIR_DESCRIPTOR+File.separator+
                  extend.getBeanName() + EXT_BEAN;
        
        return strPath;
    }
    
    /**
     * Same lookup as above, but directory names are matched against the class package instead of
     * the project name.
     */
    public String getBeanFileNameWithPath(String strBeanName,PackageAttribute packageAttr) throws Exception{
        String strPath = getRallerixRootPath()+File.separator+DIR_BEANS;
        File f = new File(strPath);
        String[] dirs = f.list();
        dirs =  selectTargetDirectories(dirs,packageAttr.getClassPackage());
        String strProjectName = selectDirWithVersionNbr(dirs);
        strPath = strPath + File.separator + strProjectName + File.separator+DIR_SRC+ 
                  File.separator + DIR_DESCRIPTOR+File.separator+
                  strBeanName + EXT_BEAN;
        
        return strPath;
    }

    /**
     * These path builders use the project name exactly as given; no version lookup is done.
     */
    public String getBeanTemplatePath(String strProjectName){
        String strPath = getRallerixRootPath() + File.separator+DIR_BEANS + File.separator+
        			strProjectName+File.separator+DIR_SRC+File.separator+DIR_TEMPLATE;
        return strPath;
    }

    public String getBeanJavaDocPath(String strProjectName){
        String strPath = getRallerixRootPath() + File.separator+DIR_BEANS + File.separator+
        			strProjectName+File.separator+DIR_SRC+File.separator+DIR_JAVADOC;
        return strPath;
    }

    public String getSourcePath(String strProjectName){
        String strPath = getRallerixRootPath() + File.separator+DIR_BEANS + File.separator+
        			strProjectName+File.separator+DIR_SRC;
        return strPath;    
    }
    
    public String getBeanDescriptorSourcePath(String strProjectName){
        String strPath = getRallerixRootPath() + File.separator+DIR_BEANS + File.separator+
			strProjectName+File.separator+DIR_SRC+File.separator+DIR_DESCRIPTOR;
        return strPath;
    }
    
    public String getClassesPath(String strProjectName){
        String strPath = getRallerixRootPath() + File.separator+DIR_BEANS + File.separator+
        			strProjectName+File.separator+DIR_CLASSES;
        return strPath;    
    }

    /**
     * Returns the directory names that are the given value or the value followed by '_' and a
     * version.
     * 
     * @param dirs
     * @param strDirValue
     * @return the matching names, none if dirs is null
     */
    protected String[] selectTargetDirectories(String[] dirs,String strDirValue){
        
        if(dirs == null){
            return new String[0];
        }
        
        ArrayList temp = new ArrayList();
        
        for(int i = 0;i<dirs.length;i++){
            String strDirName = dirs[i];
            // "abc" selects "abc" and "abc_1.0", but not "xabc_1.0" or "abcd_1.0".
            if(strDirName.equals(strDirValue) ||
               strDirName.startsWith(strDirValue + RdfNamingConvention.CHAR_UNDERSCORE)){
                temp.add(strDirName);
            }
        }
        
        // Copies the raw list into a String[], keeping the order of dirs.
        int intSize = temp.size();
        String[] result = new String[intSize];
        for(int i=0;i<intSize;i++){
            result[i] = (String)temp.get(i);
        }
        
        return result;
    }
    
    /**
     * Sorts dirs in place by version and returns the last entry: {"p_1.2","p_1.10"} gives
     * "p_1.10". An empty array throws BeanProjectNotFoundException; a null array throws
     * NullPointerException from Arrays.sort.
     */
    public String selectDirWithVersionNbr(String[] dirs) throws BeanProjectNotFoundException{
        String strResult = null;
        Arrays.sort(dirs, VERSION_ORDER);
        try{
	        strResult =dirs[dirs.length -1];
        }catch(IndexOutOfBoundsException e){
        	throw new BeanProjectNotFoundException();
        }
        return strResult;
    }
    
    public String selectDirWithoutVersionNbr(String[] dirs) throws BeanProjectNotFoundException{
        String strResult = this.selectDirWithVersionNbr(dirs);
        strResult = removeVersionNbr(strResult);
        return strResult;
    }
    
    /**
     * Cuts at the first underscore: "proj_1.2" becomes "proj" and "my_proj_1" becomes "my". A name
     * with no underscore is returned unchanged.
     */
    public String removeVersionNbr(String strProjectName){
        int intIndex = strProjectName.indexOf(RdfNamingConvention.CHAR_UNDERSCORE);
        if(intIndex==-1){
            return strProjectName;
        }
        String strResult = strProjectName.substring(0,intIndex);
        return strResult;
    }

    /**
     * Result is <source path>/<package with slashes>. For example, package a.b.c gives
     * .../src/a/b/c.
     */
    public String getBeanClassPath(String strProjectName) throws AttrPackageWrongFormatException{
        String strResult = getSourcePath(strProjectName);
        PackageAttribute attrPackage = new PackageAttribute(strProjectName);
        String strPackage = attrPackage.getClassPackage();
        // The dot is escaped because replaceAll takes a regex, where a bare "." matches every
        // character.
        strPackage = strPackage.replaceAll("\\.","/");
        strResult = strResult + File.separator+strPackage;
        return strResult;
    }
    
    /**
     * Replaces backslashes with forward slashes: "d:\abc\efg" becomes "d:/abc/efg".
     */
    public static String replace2Slash(String strValue){
        return strValue.replace('\\','/');
    }
    
	/**
	 * getBeanClassPath is dispatched dynamically, so a subclass override changes this result too.
	 */
	public String getTemplateClassPath(String strProjectName) throws AttrPackageWrongFormatException{
	    String strResult = getBeanClassPath(strProjectName);
	    strResult = strResult + File.separator +DIR_TEMPLATE;
	    return strResult;
	}
    
public static final void main(String[] argv) throws Exception{
    System.out.println(RdfRallerixDirectoryService.replace2Slash("d:\\abc\\efg"));
}
}
