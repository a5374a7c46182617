/*
 * Generates the Java source of a class from one template file, as a ClassWriterBase subclass whose
 * process steps each supply one part. The class name comes from the template file name and the
 * package is the package attribute plus ".template". The superclass and interface come from the
 * CompilerConfig stored in the Context under "config". Each template line becomes an
 * addContentLine call, and the constructor embeds these calls. A package attribute and template
 * file name must be set before generation, and the template is read again each time the content is
 * produced.
 */
package rallerix.compiler.classWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

import rallerix.bean.attributes.attribute.PackageAttribute;
import rallerix.bean.attributes.attribute.exception.AttributeNotSetException;
import rallerix.compiler.CompilerConfig;
import rallerix.compiler.classWriter.exception.TemplateFileNotFoundException;
import rallerix.exception.ValueNotSetException;
import rallerix.resourceDef.RdfRallerixDirectoryService;
import rallerix.system.Context;
import rallerix.util.StringMgr;

public class TemplateWriter extends ClassWriterBase {

	private PackageAttribute m_attrPackage;
	private String m_strFileName;

	public TemplateWriter(Context context) {
		super(context);
	}

	public void setPackageAttribute(PackageAttribute attrPackage) {
		m_attrPackage = attrPackage;
	}

	protected PackageAttribute getPackageAttribute() {
		return m_attrPackage;
	}

	public void setTemplateFileName(String strFileName) {
		m_strFileName = strFileName;
	}

	protected String getTemplateFileName() {
		return m_strFileName;
	}

	/**
	 * Strips the directory and the last extension and stores the result as the class name, so
	 * "src/template/Test01.html" gives "Test01", "a.b.html" gives "a.b", and a name with no dot is
	 * used whole. processClass and processConstructor both call it, so the name is recomputed each
	 * time.
	 */
	public String generateJavaClassFromTemplateFileName() {
		String strFileName = getTemplateFileName();
		strFileName = new File(strFileName).getName();
		int intLastIndex = strFileName.lastIndexOf(".");
		if (intLastIndex > -1) {
			setClassName(strFileName.substring(0, intLastIndex));
		} else {
			setClassName(strFileName);
		}
		return getClassName();
	}

	protected String generateJavaClassNameWithPackage() {
		// String.valueOf turns a null package into the text "null", giving for example
		// "null.Test01" rather than throwing.
		return new StringBuffer(String.valueOf(getPackageName())).append(".")
				.append(getClassName()).toString();
	}
	
	void processPackage() throws Exception {
		// The package attribute "rallerix.beans.test_0.0.1" yields
		// "rallerix.beans.test_0.0.1.template".
		String strPackage = new StringBuffer(String.valueOf(getPackageAttribute()
				.getClassPackage())).append(".").append("template").toString();
		if (strPackage == null) {
			throw new AttributeNotSetException("package not set");
		}
		setPackage(strPackage);
	}

	public void processImport() throws Exception {
		addImport("rallerix.bean.*");
		writeImportLine("\n");
	}

	public void processClass() throws Exception {
		String strClassName = generateJavaClassFromTemplateFileName();
		if (strClassName == null) {
			throw new ValueNotSetException("Class name not generated.");
		}
		// Expects the Context to hold a CompilerConfig under "config"; its SBC template base class
		// and interface become the extends and implements parts.
		CompilerConfig config = (CompilerConfig) getContext().get("config");
		String strExtends = config.getSBCTemplateBaseClass();
		String strImplements = config.getSBCTemplateBaseInterface();
		setClassInfo(strClassName, strExtends, strImplements);
	}

	public void processConstructor() throws Exception {
		String strClassName = generateJavaClassFromTemplateFileName();
		writeConstructorLine(new StringBuffer("public ")
				.append(strClassName).append("()\n").toString());
		writeConstructorLine("{\n");
		writeConstructorLine("super();\n");
		// The generated addContentLine calls go between the super() call and the closing brace.
		writeGenerateContentInConstructor();
		writeConstructorLine("}\n\n");
	}

	/**
	 * Each line is escaped for backslashes and double quotes and wrapped in
	 * this.addContentLine("...\n");, which restores the line break that readLine strips. The file
	 * is read in the platform default charset.
	 */
	public void processGenerateContent() throws Exception {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(getTemplateFileName());
		} catch (FileNotFoundException e) {
			// Only the message of the FileNotFoundException is carried over, not the exception
			// itself.
			throw new TemplateFileNotFoundException(e.getMessage());
		}
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader br = new BufferedReader(isr);
		String strLine = null;
		try {
			while ((strLine = br.readLine()) != null) {
				// Backslashes are escaped before quotes, so the backslash added in front of each
				// quote is not doubled again.
				strLine = StringMgr.escapeDoubleQuote(StringMgr.escapeBackSlash(strLine));
				writeGenerateContentLine(new StringBuffer(
						"this.addContentLine(\"").append(strLine).append("\\n\");\n")
						.toString());
			}
		} finally {
			br.close();
			isr.close();
			fis.close();
		}
	}

	public static final void main(String[] argv) throws Exception {
		// Sample run that puts a config and an initialised directory service into the Context,
		// then generates one template class into the service's template class path.
		Context context = new Context();
		CompilerConfig config = new CompilerConfig();
		config.setRallerixPath("d:/rallerix");
		config.setProjectName("rallerix.beans.test_0.0.1");
		config.setBeanName("Test_extend_root");
		RdfRallerixDirectoryService dirService = new RdfRallerixDirectoryService();
		dirService.init(config);

		context.put("config", config);
		context.put("dirService", dirService);

		TemplateWriter tempWriter = new TemplateWriter(context);

		String strValue = "rallerix.beans.test_0.0.1";
		PackageAttribute attrPackage = new PackageAttribute(
				strValue);
		tempWriter.setPackageAttribute(attrPackage);
		String strTemplateFileName = "d:/rallerix/beans/rallerix.beans.test_0.0.1/src/template/Test01.html";
		tempWriter.setTemplateFileName(strTemplateFileName);
		tempWriter.setTargetFileName("Test01.java");
		tempWriter.setTargetPath(dirService.getTemplateClassPath("rallerix.beans.test_0.0.1"));
		tempWriter.generate();
	}

}
