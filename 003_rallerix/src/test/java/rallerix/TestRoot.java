package rallerix;

import java.io.File;
import java.io.InputStream;

import rallerix.bean.EvdeRio;
import rallerix.beanInfo.EvdeRioInfo;
import rallerix.compiler.EvdeRioCompiler;
import rallerix.resourceDef.RdfRallerixDirectoryService;
import rallerix.system.Context;
import rallerix.system.ContextInitializer;
import rallerix.util.FileMgr;

/**
 * A rallerix root holding the one project "demo_1.0.0", with its settings file, for the tests.
 */
public class TestRoot {
	public static final String PROJECT = "demo_1.0.0";

	/** The rallerix classes, as the programs find them. */
	public static final String RALLERIX_CLASSES = EvdeRio.class.getProtectionDomain()
			.getCodeSource().getLocation().getPath();

	private String m_strRootPath;

	/**
	 * @param strRootPath  the root as the settings file names it, absolute or relative
	 */
	public TestRoot(String strRootPath) {
		m_strRootPath = strRootPath;
	}

	public static String span(String strId) {
		return "<span id=\"#" + strId + "\"/>";
	}

	/** A file of the project, e.g. "src/descriptor/Page.xml" or "classes". */
	public File file(String strPath) {
		return new File(m_strRootPath, "beans/" + PROJECT + "/" + strPath);
	}

	public void write(String strPath, String strContent) throws Exception {
		File f = file(strPath);
		f.getParentFile().mkdirs();
		FileMgr.save(f, strContent);
	}

	public void descriptor(String strBeanName, String strXml) throws Exception {
		write("src/descriptor/" + strBeanName + ".xml", strXml);
	}

	/**
	 * Writes the settings file; each extra line may replace a key written before it.
	 */
	public String settings(String strExtra) throws Exception {
		File f = new File(m_strRootPath, "rallerix.properties");
		f.getParentFile().mkdirs();
		FileMgr.save(f, "bin=" + System.getProperty("java.home") + "/bin\n"
				+ "cp=" + RALLERIX_CLASSES + "\n"
				+ "log=" + m_strRootPath + "/rallerix.log\n"
				+ "rallerixRoot=" + m_strRootPath + "\n"
				+ "projectName=" + PROJECT + "\n" + strExtra);
		return f.getPath();
	}

	/** Builds the bean from its descriptor as SBPSimple does, with an empty bean info. */
	public EvdeRio generate(String strBeanName) throws Exception {
		Context context = ContextInitializer.createContext(settings(""));
		RdfRallerixDirectoryService dirService = (RdfRallerixDirectoryService) context.get("dirService");
		EvdeRio bean = new EvdeRioCompiler(context).generateBean(dirService
				.getBeanDescriptorSourcePath(PROJECT) + File.separator + strBeanName + ".xml");
		bean.setEvdeRioInfo(new EvdeRioInfo());
		return bean;
	}

	/** Runs a program of rallerix in a new JVM, with the project's classes, and returns what it prints. */
	public String run(String[] args) throws Exception {
		String[] command = new String[args.length + 3];
		command[0] = System.getProperty("java.home") + "/bin/java";
		command[1] = "-cp";
		command[2] = RALLERIX_CLASSES + File.pathSeparator + file("classes").getPath();
		System.arraycopy(args, 0, command, 3, args.length);
		Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		InputStream is = p.getInputStream();
		String strResult = new String(is.readAllBytes());
		p.waitFor();
		return strResult;
	}
}
