/*
 * Command-line tool that creates a context from a properties file and generates one bean from its
 * XML descriptor. It then renders the bean's content and saves it under the project's destination
 * directory. The process exits with 0 on success and 1 on any failure.
 */
package rallerix.bin;

import java.io.File;

import rallerix.bean.EvdeRio;
import rallerix.beanInfo.EvdeRioInfo;
import rallerix.compiler.CompilerConfig;
import rallerix.compiler.EvdeRioCompiler;
import rallerix.compiler.RallerixExceptionHandler;
import rallerix.resourceDef.RdfRallerixDirectoryService;
import rallerix.system.Context;
import rallerix.system.ContextInitializer;
import rallerix.util.FileMgr;

/**
 * Rallerix Bean Processor.
 *
 */
public class SBPSimple {
	public static void main(String[] args) throws Exception {
		// -- Check the number of the arguments.
		if (args.length != 2) {
			System.err
					.println("SBPSimple needs 2 parameters: sbp.properties (Rallerix bean processing properties file) and bean name.");
			// Exits before args are indexed, so a wrong argument count never reaches the
			// processing below.
			System.exit(1);
		}

		boolean blnResult = false; // Result
		Context context = null;
		try {
			// If context creation throws, context is still null when it is passed to the exception
			// handler.
			context = ContextInitializer.createContext(args[0]);

			// Get "config" and "dirService" objects from the Context object.
			CompilerConfig config = (CompilerConfig) context.get("config");

			RdfRallerixDirectoryService dirService = (RdfRallerixDirectoryService) context
					.get("dirService");

			EvdeRioCompiler compiler = new EvdeRioCompiler(context);

			String strProjectName = config.getProjectName();
			String strBeanName = FileMgr.removeFileExtension(args[1], ".xml");
			String strDescriptor = dirService
					.getBeanDescriptorSourcePath(strProjectName)
					+ File.separator + strBeanName + ".xml";
			// -- Generate bean
			EvdeRio bean = compiler.generateBean(strDescriptor);
			
			// Create and set "info" object
			EvdeRioInfo sbi = new EvdeRioInfo();
			bean.setEvdeRioInfo(sbi);
				
			// Get file name to save and content.
			String strContent = bean.getContent();
			String strFileName = bean.getAttributes().getID();

			// -- Save generated content to a file.
			strFileName = dirService.getAppsPath() + File.separator
					+ dirService.removeVersionNbr(strProjectName)
					+ File.separator + config.getDestinationDir()
					+ File.separator + strFileName + config.getFileExtension();
			FileMgr.save(new File(strFileName), strContent);
						
			blnResult = true;
		} catch (Exception e) {
			// Any exception leaves blnResult false, so the exit code becomes 1.
			RallerixExceptionHandler.manage(context, e);
		}

		int intResult = (blnResult) ? 0 : 1;
		System.exit(intResult);
	}
}
