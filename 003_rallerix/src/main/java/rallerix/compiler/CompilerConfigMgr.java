/*
 * Turns command-line arguments into a CompilerConfig and checks it before compilation. populate
 * pulls options through the inherited extract and requires -c. It copies -b, -p, -d and -t into
 * the config, then loads the -c properties file, so the file's project name and root path win over
 * -p and -d. The config overload of validate checks the project name and that the bin path exists.
 * The Context overload checks the directory service's root path, so it needs a context built from
 * the finished config.
 */
package rallerix.compiler;

import java.io.File;
import java.util.HashMap;

import rallerix.compiler.exception.BinPropertyNotSetException;
import rallerix.compiler.exception.IllegalCommandParameterException;
import rallerix.compiler.exception.RallerixRootDirNotSetException;
import rallerix.resourceDef.RdfRallerixDirectoryService;
import rallerix.system.CommandParamAnalyzer;
import rallerix.system.Context;

public class CompilerConfigMgr extends CommandParamAnalyzer {

	/**
	 * Option letters used as keys into the map that extract fills.
	 */
	protected static final String OPTION_D = "d";
	protected static final String OPTION_T = "t";
	protected static final String OPTION_P = "p";
	protected static final String OPTION_B = "b";
	protected static final String OPTION_C = "c";

	
	public void populate(String[] params, CompilerConfig config)
		throws Exception, IllegalCommandParameterException {

		HashMap cmdParams = new HashMap();
		
		super.extract(params, cmdParams);
		
		// The config file is the only required option. A missing -b leaves the bean name null,
		// which EvdeRioCompiler.main treats as compiling every bean.
		if (cmdParams.get(OPTION_C) == null)
			throw new IllegalCommandParameterException("option -c COMPILER_CONFIG_FILE is not set.");
		
		config.setBeanName((String)cmdParams.get(OPTION_B));
		config.setProjectName((String)cmdParams.get(OPTION_P));

		config.setRallerixPath((String)cmdParams.get(OPTION_D));
		// A missing -t stores null here; CompilerConfig turns null back into true when the flag is
		// read.
		config.setTemplateCompilationFlag((String)cmdParams.get(OPTION_T));

		// rallerix compiler configuration (configFile) file will be override in here.
		config.loadProperties((String)cmdParams.get(OPTION_C));


		// Runs after loading, because the project name and bin path checked there come from the
		// file.
		validate(config);

		
	} // populate


	protected void validate(CompilerConfig config) throws Exception {

		if (config.getProjectName() == null)
			throw new IllegalCommandParameterException("Option -"+OPTION_D+" rallerix root directory is required.");


		if (config.getTemplateCompilationFlag() == null)
			config.setTemplateCompilationFlag("true");

		
		if (config.getJavaBin() == null)
			throw new BinPropertyNotSetException("The bin property in the Rallerix compiler configuration file is not set.");

		String strValue = config.getJavaBin();
		// The bin path must be set and must exist on disk; File.exists also accepts a plain file,
		// not only a directory.
		boolean blnResult = (new File(strValue)).exists();
		if (blnResult == true) {
			// do nothing
		} else {
			
			throw new BinPropertyNotSetException("Java bin directory [" + strValue + "] does not exist.");
		
		}
		
	} // validate

	protected void validate(Context context) throws RallerixRootDirNotSetException {

		// Precondition: the context holds the directory service under the key dirService.
		RdfRallerixDirectoryService dirService = (RdfRallerixDirectoryService) context.get("dirService");
		String strValue = dirService.getRallerixRootPath();
		if (strValue == null) {

			throw new RallerixRootDirNotSetException("Rallerix root directory is not set in the EvdeRio configuration file.");

		}
		
		
		boolean blnResult = (new File(strValue)).exists();
		if (blnResult == true) {
			// do nothing
		} else {
			
			throw new RallerixRootDirNotSetException("Rallerix root directory [" + strValue + "] does not exist.");
		
		}
		

	} // validate

} // CompilerConfigMgr
