/*
 * Holds the settings for one compiler run: values read from a properties file through the
 * inherited ProcessorConfig, plus the bean name, project name, root path and template-compilation
 * flag that the command line can set. The getters that take a property key read the loaded
 * properties on every call, so they give null for every key until loadProperties has run.
 * loadProperties copies the file's project name and root path into the fields and overwrites
 * whatever the setters stored earlier. The base class lookups fall back to built-in names when
 * their key is absent, while the interface lookups turn an empty value into null.
 */
package rallerix.compiler;

import rallerix.bin.ProcessorConfig;

public class CompilerConfig extends ProcessorConfig {

	private String m_strRallerixPath;
	/**
	 * Starts as true; if setTemplateCompilationFlag stores null, the next
	 * getTemplateCompilationFlag call turns it back into true.
	 */
	private String m_strTemplateCompilationFlag = "true";
	private String m_strProjectName; 

	private String m_strBeanName; 


	/**
	 * Reads the Rallerix compiler configuration properties
	 * and sets the project name and the rallerix path from them.
	 */
	public void loadProperties(String strFileName) throws Exception {

		// Must run first, because the two setters below read from the properties that this call
		// fills.
		super.loadProperties(strFileName);

		// Runs after the command-line values are set in CompilerConfigMgr.populate, so the file's
		// projectName and rallerixRoot replace any -p or -d value.
		setProjectName(getSBCProjectName());
		setRallerixPath(getSBCRallerixRootPath());
	

	} // loadProperties

	public String getJavaBin() {
		return getProperties().getProperty("bin");
	}
	public String getJavaSourcePath() {
		return getProperties().getProperty("src");
	}
	public String getJavaClassesPath() {
		return getProperties().getProperty("classes");
	}
	public String getJavaClassPath() {
		return getProperties().getProperty("cp");
	}
	public String getSBCRallerixRootPath() {
		return getProperties().getProperty("rallerixRoot");
	}
	public String getSBCProjectName() {
		return getProperties().getProperty("projectName");
	}
	public String getSBCBeanBaseClass() {
		// An absent key gives the built-in default class name; an empty value is returned as an
		// empty string, unlike the interface getters below.
		String strValue = getProperties().getProperty("beanBaseClass");
		if (strValue == null)
			strValue = "EvdeRio";

		return strValue;
	}
	public String getSBCBeanBaseInterface() {
		// An empty value means no interface and becomes null; an absent key also yields null, so
		// callers see null in both cases.
		String strValue = getProperties().getProperty("beanBaseInterface");
		if ("".equals(strValue))
			strValue = null;
		return strValue;
	}
	public String getSBCTemplateBaseClass() {
		String strValue = getProperties().getProperty("templateBaseClass");
		if (strValue == null)
			strValue = "RallerixTemplateBase";
		return strValue;
	}
	public String getSBCTemplateBaseInterface() {
		String strValue = getProperties().getProperty("templateBaseInterface");
		if ("".equals(strValue))
			strValue = null;
		return strValue;
	}


	////////////////////////////////////////////////////////////////////////////////////////////
	//
	// CompilerConfig
	//
	////////////////////////////////////////////////////////////////////////////////////////////


	public void setRallerixPath(String strValue) {
		m_strRallerixPath = strValue;
	}
	public String getRallerixPath() {
		return m_strRallerixPath;
	}


	public void setTemplateCompilationFlag(String strValue) {
		m_strTemplateCompilationFlag = strValue;
	} // setTemplateCompilationFlag

	public String getTemplateCompilationFlag() {

		// Repairs a null on read, so this getter never returns null.
		if (m_strTemplateCompilationFlag == null)
			m_strTemplateCompilationFlag = "true";
		return m_strTemplateCompilationFlag;

	} // getTemplateCompilationFlag

	public boolean isTemplateCompilationOn() {
		boolean blnResult = false;
		
		// Only the exact lowercase string "true" enables compilation; "TRUE", "yes" or any other
		// value turns it off.
		if ("true".equals(getTemplateCompilationFlag()) )
			blnResult = true;

		return blnResult;
	} // isTemplateCompilationOn


	public void setProjectName(String strValue) {
		m_strProjectName = strValue;
	}
	public String getProjectName() {
		return m_strProjectName;
	}
	public void setBeanName(String strValue) {
		m_strBeanName = strValue;
	}
	public String getBeanName() {
		return m_strBeanName;
	}


	/**
	 * Manual check that loads a fixed properties file and prints the resolved values. The project
	 * name is printed from the field and from the property, which agree after loadProperties.
	 */
	public static final void main(String[] argv) throws Exception {
	
		CompilerConfig cc = new CompilerConfig();
		cc.loadProperties("D:/eclipse/workspace/Rallerix/WEB-INF/sbc.properties");
	
		System.out.println("bin=" + cc.getJavaBin());
		System.out.println("project name=" + cc.getProjectName());
		System.out.println("beanBaseClass=" + cc.getSBCBeanBaseClass());
		System.out.println("project name=" + cc.getSBCProjectName());
		System.out.println("Root=" + cc.getSBCRallerixRootPath());
		System.out.println("templateBaseClass=" + cc.getSBCTemplateBaseClass());

	}

} // CompilerConfig
