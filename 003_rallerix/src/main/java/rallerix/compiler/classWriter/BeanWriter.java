package rallerix.compiler.classWriter;

import java.util.logging.Logger;

import rallerix.bean.BeanDescriptor;
import rallerix.bean.EvdeRio;
import rallerix.bean.attributes.attribute.PackageAttribute;
import rallerix.bean.attributes.attribute.exception.AttrPackageWrongFormatException;
import rallerix.bean.attributes.attribute.exception.AttributeNotSetException;
import rallerix.compiler.BeanGenerator;
import rallerix.compiler.ClassCompiler;
import rallerix.compiler.CompilerConfig;
import rallerix.compiler.CompilerConfigMgr;
import rallerix.compiler.DescriptorReader;
import rallerix.compiler.classWriter.helper.BeanNameGenerator;
import rallerix.compiler.classWriter.helper.PropertyNameGenerator;
import rallerix.compiler.classWriter.helper.TemplateNameGenerator;
import rallerix.resourceDef.RdfRallerixDirectoryService;
import rallerix.system.Context;
import rallerix.system.RallerixLogger;
import rallerix.util.StringMgr;

/**
 * BeanWriter generates a client side JAVA source file which represents a rallerix bean.
 */
public class BeanWriter extends ClassWriterBase
{
	////////////////////////
	// Fields
	//////////////////	
	private EvdeRio m_bean;

	/**
	 * Passed to translateBean as the root object name, so the root bean's statements target the
	 * generated instance itself, e.g. this.getAttributes().setID("button");
	 */
	protected static final String THIS = "this";
	

	////////////////////////
	// Constructors
	//////////////////	
	/**
	 * Constructor of class BeanWriter.
	 */
  public BeanWriter(Context context) {		
		super(context);
		// Runs before any child bean variable name is drawn in writeBeans.
		BeanNameGenerator.init();
	}
	
	////////////////////////
	// Methods
	//////////////////	
  
	/**
	 * Set the rallerix bean that will be processed.
	 * 
	 * @param bean  a EvdeRio object
	 */
	protected void setBean(EvdeRio bean) {
		// Must be set before generate(), because every process method reads the bean through
		// getBean().
		m_bean = bean;
	}
	
	/**
	 * Get the rallerix bean.
	 * 
	 * @return  a EvdeRio object
	 */
	protected EvdeRio getBean() {
		return m_bean;
	}
	
	/**
	 * Write package line.
	 * We assume that package will be same as the project name.
	 *
	 * @throws AttributeNotSetException if package attribute is not set 
	 * @throws AttrPackageWrongFormatException  
	 */
	void processPackage() throws AttributeNotSetException, AttrPackageWrongFormatException {		
		// A null package stops generation here. Otherwise the package line comes from
		// PackageAttribute.getClassPackage(), not from the raw attribute string.
		String strPackage = getBean().getAttributes().getPackage();
    if (strPackage == null) {
      throw new AttributeNotSetException("package not set");
    }
    
    PackageAttribute attrPackage = new PackageAttribute(strPackage);
		setPackage(attrPackage.getClassPackage());
	}
	
	/**
	 * process IMPORT statement
	 * @throws Exception
	 */
	public void processImport() throws Exception {
		addImport("rallerix.bean.*");
		addImport("rallerix.beanInfo.EvdeRioInfo");
		writeImportLine("\n");
	}
	
	/**
	 * Write class statements.
	 * 
	 * The class statement takes this format <br>
	 * <code>
	 * public class <classname> extends <base class> implements <base interface>
	 * </code><br>
	 * classname is the capitalized form of ID attribute in the bean file,
	 * base class and base interface come from the compiler configuration.
	 * 
	 * @throws AttributeNotSetException  if the property in EvdeRio is not set.
	 */
	public void processClass() throws AttributeNotSetException {
		String strID = getBean().getAttributes().getID();
    if (strID == null) {
      throw new AttributeNotSetException("id not set");
    }
    
    // The compiler configuration is read from the context under the key "config". The base class
    // and interface come from it, not from the bean.
    CompilerConfig config = (CompilerConfig) getContext().get("config");
    String strExtends = config.getSBCBeanBaseClass();
    String strImplements = config.getSBCBeanBaseInterface();
    setClassInfo(strID, strExtends, strImplements);
	}
	
	
	/**
	 * Write constructor.
	 * 
	 * It generates a constructor that takes no parameters as well as one parameter 
	 * which is EvdeRioInfo type.<br>
	 * Here is the template generated:
	 * <code>
	 * public BeanClassName() {
	 *   super();
	 *   this.generateContent();
	 * }
	 * 
	 * public BeanClassName(EvdeRioInfo sbi) {
	 * 	 super(sbi);
	 *   this.generateContent();
	 * } 
	 * </code>
	 * BeanClassName is the capitalized form of id attribute in the bean file
	 */
	public void processConstructor() {		
		// No null check is needed here: generate() runs processClass first, and that throws when
		// the id is null.
		String strID 	= StringMgr.toUpperCaseFirstLetter(getBean().getAttributes().getID());

		writeConstructorLine("public " + strID + "()\n");
		writeConstructorLine("{\n");
		writeConstructorLine("super();\n");
		writeGenerateContentInConstructor();
		writeConstructorLine("}\n\n");
		
		writeConstructorLine("public " + strID + "(EvdeRioInfo sbi)\n");
		writeConstructorLine("{\n");
		writeConstructorLine("super(sbi);\n");
		writeGenerateContentInConstructor();
		writeConstructorLine("}\n\n");
	}
	
	/**
	 * Write generateContent() method.<br>
	 * this method will be invoked by the constructors of the generated class.
	 * 	 
	 * @throws Exception
	 */	
	public void processGenerateContent() throws Exception {
		// All statements, including those for nested beans, end up in the one generateContent()
		// method of the generated class.
		translateBean(getBean(), THIS);
	}
	
	/**
	 * Translates a rallerix bean and all of its child beans.
	 * 
	 * @param bean 						will be translated
	 * @param strParentObjectName  	object name that represents the bean in the compiled bean class file
	 * @throws Exception
	 */
	protected void translateBean(EvdeRio bean, String strParentObjectName) throws Exception {
		// populate bean attributes
		writeAttributes(bean, strParentObjectName);

		// populate templates
		writeTemplates(bean, strParentObjectName);
		
		// populates properties
		writeProperties(bean, strParentObjectName);
		
		// processes child beans
		writeBeans(bean, strParentObjectName);
	}

	/**
	 * Writes all attributes for a rallerix bean.
	 * 
	 * @param bean  the EvdeRio object in context
	 * @param strCurrentObjectName  name of the object that represents the bean in generateContent()
	 */
	protected void writeAttributes(EvdeRio bean, String strCurrentObjectName) { 		
		String strValue = null;

		writeGenerateContentLine("// populate bean attributes\n");

		strValue = bean.getAttributes().getClassBean();
		// Each statement is written only when its attribute is non-null, so generated code never
		// calls a setter with null.
		writeGenerateContentLine(strValue, strCurrentObjectName + ".getAttributes().setClassBean(\"" + strValue + "\");\n");
		
		strValue = bean.getAttributes().getID();
		writeGenerateContentLine(strValue, strCurrentObjectName + ".getAttributes().setID(\"" + strValue + "\");\n");

		strValue = bean.getAttributes().getPackage();
		writeGenerateContentLine(strValue, strCurrentObjectName + ".getAttributes().setPackage(\"" + strValue + "\");\n");

		strValue = bean.getAttributes().getReadOnly();
		writeGenerateContentLine(strValue, strCurrentObjectName + ".getAttributes().setReadOnly(\"" + strValue + "\");\n");

		strValue = bean.getAttributes().getRender();
		writeGenerateContentLine(strValue, strCurrentObjectName + ".getAttributes().setRender(\"" + strValue + "\");\n");
	}
	
	/**
	 * Writes all templates for a rallerix bean
	 * 
	 * @param bean
	 * @param strCurrentObjectName
	 * @throws Exception
	 */
	protected void writeTemplates(EvdeRio bean, String strCurrentObjectName) throws Exception { 
		CompilerConfig config = (CompilerConfig)getContext().get("config");
		boolean blnTemplate = config.isTemplateCompilationOn();
		String strValue = null;
					
		int intSize = bean.getTemplates().size();
		for (int i = 0; i < intSize; i++) {
			// Template variables share the one generateContent() method with those of every nested
			// bean, so each template needs a freshly generated name.
			String strTemplateName = TemplateNameGenerator.getNext();
			
			writeGenerateContentLine("\n// populate template\n");
			writeGenerateContentLine("Template " + strTemplateName + " = new Template();\n");
				
			// populate attributes in template
			strValue = bean.getTemplates().getTemplate(i).getAttributes().getHint();
			writeGenerateContentLine(strValue, strTemplateName + ".getAttributes().setHint(\"" + strValue + "\");\n");

			strValue = bean.getTemplates().getTemplate(i).getAttributes().getPerm();
			writeGenerateContentLine(strValue, strTemplateName + ".getAttributes().setPerm(\"" + strValue + "\");\n");
			
			strValue = bean.getTemplates().getTemplate(i).getAttributes().getType();
			
			// "class" and "inline" keep their type. Any other type is a file, as Template.getContent
			// reads it; it becomes a template class only when template compilation is on.
			if ("class".equals(strValue)) {
				writeGenerateContentLine(strTemplateName + ".getAttributes().setType(\"" + strValue + "\");\n");
				strValue = bean.getTemplates().getTemplate(i).getValue();
			} else if ("inline".equals(strValue)){
				writeGenerateContentLine(strTemplateName + ".getAttributes().setType(\"" + strValue + "\");\n");
				strValue = bean.getTemplates().getTemplate(i).getContent4Inline();
			} else {
				// The package is the root bean's, even while a child bean is being translated, as
				// DescriptorReader built the template path from it.
				String strPackage = getBean().getAttributes().getPackage();				
				strValue = bean.getTemplates().getTemplate(i).getValue();
				// converts the template class only when template compilation is on and the founded
				// package for this template class is equal to the current bean's package.				
				if (blnTemplate && strValue.indexOf(strPackage) > -1) {
					// The type is rewritten to "class" because the value below becomes the
					// generated template class name, not the file.
					writeGenerateContentLine(strTemplateName + ".getAttributes().setType(\"" + "class" + "\");\n");
					strValue = compileTemplate(bean.getTemplates().getTemplate(i).getValue(), strPackage);
				} else {
					writeGenerateContentLine(strTemplateName + ".getAttributes().setType(\"" + "file" + "\");\n");
				}
				// Applies to both the compiled class name and the uncompiled file path.
				strValue = RdfRallerixDirectoryService.replace2Slash(strValue);
			}	
			
			writeGenerateContentLine(strValue, strTemplateName + ".setValue(\"" + strValue + "\");\n");
			// The template is added to the bean only when its value is non-null; otherwise the
			// generated template variable is left unused.
			writeGenerateContentLine(strValue, strCurrentObjectName + ".getTemplates().addTemplate(" + strTemplateName + ");\n");
		}
	}
	
	/**
 	 * Generates a template java class source and compiles it.
 	 * 
 	 * @param strTemplateFileName
 	 * @param strPackage  package of the bean that owns the template
 	 * @return java class name of the template
 	 */ 	
 	protected String compileTemplate(String strTemplateFileName, String strPackage) throws Exception {
 		// A fresh TemplateWriter is used per template, so its buffers never mix with this bean's
 		// output.
 		TemplateWriter tempWriter = new TemplateWriter(getContext());
 		
		// set the package attribute
 		if (strPackage == null) {
 			String strID = getBean().getAttributes().getID();
 			throw new AttributeNotSetException(strID + ": the package attribute has null value.");
 		}
 		PackageAttribute attrPackage = new PackageAttribute(strPackage);
 		tempWriter.setPackageAttribute(attrPackage);
 				
 		tempWriter.setTemplateFileName(strTemplateFileName);
 		
 		// get java class name of the template and set it as the generated file name
 		String strTempClassName = tempWriter.generateJavaClassFromTemplateFileName();
 		// The class name derived from the template file name also names the generated source file.
 		tempWriter.setTargetFileName(strTempClassName + ".java");
		RdfRallerixDirectoryService dirService = (RdfRallerixDirectoryService)getContext().get("dirService");
 		tempWriter.setTargetPath(dirService.getTemplateClassPath(strPackage));
 		
 		// process template
 		String strClassName = tempWriter.generate();
 		
		// compiles the generated java file; writeTemplates calls this only when template
		// compilation is on.
		ClassCompiler cc = new ClassCompiler(getContext());
 		cc.compile(strClassName);
 		
 		return strClassName;
 	}
	
	/**
	 * Generates all properties belong to a rallerix bean.
	 * 
	 * @param bean
	 * @param strCurrentObjectName  the name of the bean as a variable in generateContent()
	 */
	protected void writeProperties(EvdeRio bean, String strCurrentObjectName) { 
		String strValue = null;
		int intSize = bean.getProperties().size();
		
		for (int i = 0; i < intSize; i++) {
			// Property variables share generateContent() with templates and nested beans, so names
			// come from the generator.
			String strPropertyName = PropertyNameGenerator.getNext();
			
			writeGenerateContentLine("\n// populate property\n");
			writeGenerateContentLine("Property " + strPropertyName + " = new Property();\n");
									
			// property attributes
			strValue = bean.getProperties().getProperty(i).getAttributes().getClassPowder();
			writeGenerateContentLine(strValue, strPropertyName + ".getAttributes().setClassPowder(\"" + strValue + "\");\n");

			strValue = bean.getProperties().getProperty(i).getAttributes().getName();
			writeGenerateContentLine(strValue, strPropertyName + ".getAttributes().setName(\"" + strValue + "\");\n");

			strValue = bean.getProperties().getProperty(i).getAttributes().getParam1();
			writeGenerateContentLine(strValue, strPropertyName + ".getAttributes().setParam1(\"" + strValue + "\");\n");

			strValue = bean.getProperties().getProperty(i).getAttributes().getParam2();
			writeGenerateContentLine(strValue, strPropertyName + ".getAttributes().setParam2(\"" + strValue + "\");\n");

			strValue = bean.getProperties().getProperty(i).getAttributes().getParam3();
			writeGenerateContentLine(strValue, strPropertyName + ".getAttributes().setParam3(\"" + strValue + "\");\n");

			strValue = bean.getProperties().getProperty(i).getAttributes().getParam4();
			writeGenerateContentLine(strValue, strPropertyName + ".getAttributes().setParam4(\"" + strValue + "\");\n");

			strValue = bean.getProperties().getProperty(i).getAttributes().getParam5();
			writeGenerateContentLine(strValue, strPropertyName + ".getAttributes().setParam5(\"" + strValue + "\");\n");
	
			// set value
			strValue = bean.getProperties().getProperty(i).getValue4JavaFile();
			writeGenerateContentLine(strValue, strPropertyName + ".setValue(\"" + strValue + "\");\n");
			
			// A property whose value is null is created but never added to the bean.
			writeGenerateContentLine(strValue, strCurrentObjectName + ".getProperties().addProperty(" + strPropertyName + ");\n");
		}
	}
	
	/**
	 * Populates all childs of a given rallerix bean.
	 * 
	 * @param bean
	 * @param strCurrentObjectName		current variable name that represents the rallerix bean in generateContent() 
	 * @throws Exception
	 */
	protected void writeBeans(EvdeRio bean, String strCurrentObjectName) throws Exception {		
		String strChildObjectName;
		int intSize = bean.getRallerixBeans().size();

		for (int i = 0; i < intSize; i++) {
			// Each child gets its own variable, because all nested beans are declared in the same
			// method body.
			strChildObjectName = BeanNameGenerator.getNext();

			// Children are built with the generated instance's EvdeRioInfo, since the code
			// runs inside that instance.
			writeGenerateContentLine("\nEvdeRio " + strChildObjectName + " = new EvdeRio(this.getEvdeRioInfo());\n");
			
			// process the child
			translateBean(bean.getRallerixBeans().getEvdeRio(i), strChildObjectName);
			// Added only after translateBean has written the child's whole subtree, so the parent
			// receives a fully populated child.
			writeGenerateContentLine("\n" + strCurrentObjectName + ".getRallerixBeans().addEvdeRio(" + strChildObjectName + ");\n");
		}
	}
	
	/**
	 * Generates a client side JAVA class that represents a rallerix bean
	 *
	 * @param bean
	 * @return name of the generated java class with package
	 * 
	 * @throws Exception
	 */
	public String generate(EvdeRio bean) throws Exception {
		setBean(bean);
		
		String strID = bean.getAttributes().getID();
		// setTargetFileName capitalizes the first letter, so id "button" gives "Button.java",
		// matching the class name from setClassName.
		setTargetFileName(strID + ".java");
		RdfRallerixDirectoryService dirService = (RdfRallerixDirectoryService)getContext().get("dirService");
		String strPackage = bean.getAttributes().getPackage();
		
		CompilerConfig config = (CompilerConfig) getContext().get("config");
    String strProject = config.getProjectName();
		
		// process this java document
		if (strPackage == null) {
			throw new AttributeNotSetException(strID + ": the package attribute has null value.");
		} else if (!strProject.equals(strPackage)) {
			// The package must equal the project name exactly. For project "demo", only package
			// "demo" is accepted.
			throw new AttributeNotSetException(strID + ": package attribute value must be the same as project name.");
		}
		// Loads the class javadoc from "<strID>.txt" under the project's javadoc path, or uses an
		// empty string when that file is absent.
		processJavaDocClass(strProject, strID);
		
		// set path of the file and generate it
		setTargetPath(dirService.getBeanClassPath(bean.getAttributes().getPackage()));
		
		// Returns the package and class name joined by a dot, e.g. "demo.Button".
		return generate();
	}
	
	/**
	 * Generate bean client side java file.
	 * Unit test only.
	 * 
	 * @param args
	 */
	public static void main(String[] args) throws Exception {
		CompilerConfigMgr ccm  = new CompilerConfigMgr();
		CompilerConfig config = new CompilerConfig();
		ccm.populate(args, config);
		// manually init the dir service
		RdfRallerixDirectoryService dirService = new RdfRallerixDirectoryService();
		dirService.init(config);
	
		// manually setup log
		String strLogFile = config.getLogFile();
		// Without a log file, the logger writes to the console only.
		Logger logger = RallerixLogger.getRallerixLogger(strLogFile);
		
		// init context
		Context context = new Context();
		context.put("config", config);
		context.put("dirService", dirService);
		context.put("logger", logger);				

		// create bean descriptor
		config.setBeanName("Test_extend_root");
		BeanDescriptor descriptor = new BeanDescriptor();
		DescriptorReader dm = new DescriptorReader(context);
		dm.populate(descriptor, "d:/rallerix/beans/rallerix.beans.test_0.0.1/src/descriptor/Test_extend_root.xml");
		
		// create bean object
		BeanGenerator gen = new BeanGenerator(context);
		EvdeRio bean = new EvdeRio();
		gen.populate(null, bean, descriptor);
		
		BeanWriter bw = new BeanWriter(context);
		String strClass = bw.generate(bean);
		System.out.println("class = [" + strClass + "]");				
	}
}
