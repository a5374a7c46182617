package rallerix.compiler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Logger;

import rallerix.resourceDef.RdfRallerixDirectoryService;
import rallerix.system.Context;
import rallerix.system.ContextAccessor;
import rallerix.system.RallerixLogger;

/**
 * Class to compile java program.
 *
 */
public class ClassCompiler extends ContextAccessor {
	
	public ClassCompiler(Context context) {
		super(context);
	}
	
	/**
	 * Compile a java class.
	 * 
	 * @param strJavaClass
	 *            name of the java class to compile (fully qualified).
	 * @return true if no error. false otherwise.
	 */
	public boolean compile(String strJavaClass) throws Exception {
		boolean blnResult = false;

		// Requires a Logger stored under "logger" in the context.
		Logger logger = (Logger)getContext().get("logger");
		logger.info("Compile: [" + strJavaClass + "]");

		// Get "config" object and "dirService" object.
		CompilerConfig config = (CompilerConfig) getContext().get("config");

		// Get "dirService"
		RdfRallerixDirectoryService dirService = (RdfRallerixDirectoryService) getContext()
				.get("dirService");

		JavacCommandLine jcl = new JavacCommandLine();

		// -- Creating java command line.
		initializeCommandLine(strJavaClass, config, dirService, jcl);

		String strCommandLine = jcl.get();
		logger.fine("Commnad: [" + strCommandLine + "]");

		// -- Compile java class using javac. Output will be compiled java class.
		int intResult = executeJavac(strJavaClass, strCommandLine);

		// Success means only that javac exited with 0.
		if (intResult == 0) {
			blnResult = true;
		}

		if (blnResult)
			logger.info("Compilation succeeded.");

		return blnResult;
	}

	/**
	 * strJavaClass is fully qualified. Source, output and class paths come from the project named
	 * in config.
	 */
	protected void initializeCommandLine(String strJavaClass,
			CompilerConfig config, RdfRallerixDirectoryService dirService,
			JavacCommandLine jcl) {
		// Add javac path.
		jcl.setJavacPath(config.getJavaBin());

		// Add java source path
		jcl.setJavaSourcePath(dirService.getSourcePath(config
				.getProjectName()));

		// Add java class output path
		jcl.setJavaClassesPath(dirService.getClassesPath(config
				.getProjectName()));

		// Add java class path if necessary.
		jcl.setJavaClassPath(config.getJavaClassPath());
		
		// Set java class file.
		jcl.setJavaSourceFile(strJavaClass);
	}

	protected int executeJavac(String strJavaClass, String strCommand)
			throws Exception {
		Logger logger = (Logger)getContext().get("logger");
		logger.fine(strCommand);
		
		Runtime r = Runtime.getRuntime();
		// exec(String) splits the command on whitespace, so any path containing spaces becomes
		// several arguments.
		Process p = r.exec(strCommand);

		// The error stream is read to its end before waitFor, so javac cannot stall on a full
		// error pipe.
		InputStream is = p.getErrorStream();
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);

		String strLine = null;
		StringBuffer lineBuffer = new StringBuffer();
		while ((strLine = br.readLine()) != null) {
			lineBuffer.append(strLine + "\n");
		}

		// Resource clean up.
		br.close();
		isr.close();
		is.close();

		// exitValue is only valid once the process has ended, so waitFor must come first.
		p.waitFor();

		// Return value of the call of the compiler.
		int intResult = p.exitValue();

		// 0 means no error.
		if (intResult != 0) {
			// Compiler diagnostics are logged only when compilation fails.
			logger.info(lineBuffer.toString());
		}

		return intResult;
	}

	/**
	 * Manual run: compiles one fixed class using settings parsed from args.
	 */
	public static void main(String[] args) throws Exception {
		// -- Setting fields of the configuration class.
		CompilerConfigMgr ccm = new CompilerConfigMgr();
		CompilerConfig config = new CompilerConfig();
		ccm.populate(args, config);

		RdfRallerixDirectoryService dirService = new RdfRallerixDirectoryService();
		dirService.init(config);
		String strLogFile = config.getLogFile();
		Logger logger = RallerixLogger.getRallerixLogger(strLogFile);
		Context context = new Context();
		context.put("config", config);
		context.put("dirService", dirService);
		context.put("logger", logger);

		
		ClassCompiler cc = new ClassCompiler(context);

		String strJavaClass = "rallerix.beans.test.Test_extend";
		System.out.print("compile " + strJavaClass + " ");
		boolean blnResult = cc.compile(strJavaClass);
		String strResult = null;
		if (blnResult)
			strResult = "succeeded.";
		else
			strResult = "failed.";
		System.out.println(strResult);
	}

}
