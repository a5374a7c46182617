/*
 * Drives compilation of EvdeRio beans from their XML descriptors. Each bean takes the same path:
 * DescriptorReader parses the descriptor and BeanGenerator fills an EvdeRio from it. BeanWriter
 * then generates a class and returns its name, and ClassCompiler compiles that class. The methods
 * read the config, directory service and logger from the shared context under the keys config,
 * dirService and logger. main builds the config from the arguments, creates the context and checks
 * the root directory. It then compiles either the one bean named by -b or, without -b, every .xml
 * descriptor in the project's descriptor directory, and exits with 0 only on success.
 */
package rallerix.compiler;

import java.io.File;
import java.util.logging.Logger;

import rallerix.bean.BeanDescriptor;
import rallerix.bean.EvdeRio;
import rallerix.compiler.classWriter.BeanWriter;
import rallerix.compiler.exception.BinPropertyNotSetException;
import rallerix.compiler.exception.IllegalCommandParameterException;
import rallerix.compiler.exception.EvdeRioCompilerConfigurationFileNotFoundException;
import rallerix.resourceDef.RdfRallerixDirectoryService;
import rallerix.system.Context;
import rallerix.system.ContextAccessor;
import rallerix.system.ContextInitializer;
import rallerix.util.FileMgr;

public class EvdeRioCompiler extends ContextAccessor {

	public EvdeRioCompiler(Context context) {
		super(context);
	}


	/**
	 * @return <code>true</code> if compilation success
	 */
	public boolean execute() throws Exception {
		
		// main calls this only when a bean name was given on the command line.
		CompilerConfig config = (CompilerConfig)getContext().get("config");
		return executeCore(config.getBeanName());

	} // execute


	/**
	 * @return <code>true</code> if compilation success
	 */
	public boolean executeAll() throws Exception {

		boolean blnResult = true;
		RdfRallerixDirectoryService dirService = (RdfRallerixDirectoryService)getContext().get("dirService");
		CompilerConfig config = (CompilerConfig)getContext().get("config");
		String strProjectName = config.getProjectName();


		// dir lookup
		String strDescriptorDir = dirService.getBeanDescriptorSourcePath(strProjectName);

		File f = new File(strDescriptorDir);
		// File.list returns null when the path is not a readable directory; that case counts as
		// success with nothing compiled.
		String[] beanDescriptors = f.list();

		if (beanDescriptors == null)
			return blnResult;

		int i=0;
		for(i=0; i<beanDescriptors.length; i++) {

			// Only names ending in .xml are taken; other files are skipped without affecting the
			// result.
			if (beanDescriptors[i].endsWith(".xml")) {

				// get bean name
				String strBeanName = FileMgr.removeFileExtension(beanDescriptors[i], ".xml");
				// Set before compiling so RallerixExceptionHandler reports the bean being compiled.
				config.setBeanName(strBeanName);

				boolean blnBeanResult = false;
				// An exception from one bean is logged and counts as a failure, so the loop goes
				// on with the remaining beans.
				try {

					blnBeanResult = executeCore(strBeanName);

				} catch(Exception e) {

					Logger logger = (Logger)getContext().get("logger");
					logger.severe(e.getMessage());

				}

				// One failure makes the overall result false, and a later success never sets it
				// back to true.
				if (blnBeanResult == false)
					blnResult = false;

			}

		}

		return blnResult;

	} // executeAll

	
	protected boolean executeCore(String strBeanName) throws Exception {


		RdfRallerixDirectoryService dirService = (RdfRallerixDirectoryService)getContext().get("dirService");
		CompilerConfig config = (CompilerConfig)getContext().get("config");

		String strProjectName = config.getProjectName();


		// dir lookup
		String strBeanDescriptor = dirService.getBeanDescriptorSourcePath(strProjectName) + File.separator + strBeanName + ".xml";

		// Example: project P and bean Foo give the descriptor path <descriptor directory of
		// P>/Foo.xml.
		EvdeRio bean = new EvdeRio();
		populateBean(bean, strBeanDescriptor);
        	
		BeanWriter bw = new BeanWriter(getContext());
		// The returned class name is what ClassCompiler needs to locate the written source.
		String strClassName = bw.generate(bean);
        	


		ClassCompiler cc = new ClassCompiler(getContext());
		boolean blnResult = cc.compile(strClassName);

		return blnResult;

	} // executeCore
	

	/**
	 * Builds a bean from a descriptor path without writing or compiling it.
	 */
	public EvdeRio generateBean(String strDescriptorFileName)
		throws Exception
	{
		EvdeRio bean = new EvdeRio();

		populateBean(bean, strDescriptorFileName);

		return bean;
	} // generateBean

	
	public void populateBean(EvdeRio bean, String strDescriptorFileName)
		throws Exception
	{

		// A fresh descriptor per call, so nothing carries over between beans.
		BeanDescriptor descriptor = new BeanDescriptor();

		DescriptorReader reader = new DescriptorReader(getContext());
		reader.populate(descriptor, strDescriptorFileName);

		BeanGenerator generator = new BeanGenerator(getContext());
		generator.populate(null, bean, descriptor);

	} // populateBean


	public static void main(String[] argv) throws Exception {

		CompilerConfigMgr ccm = new CompilerConfigMgr();
		CompilerConfig config = new CompilerConfig();

		// Only configuration errors are handled here. Each prints a message and exits with status
		// 1 before any context exists.
		try {
			
			ccm.populate(argv, config);
		
		} catch(IllegalCommandParameterException icpe)  {
			System.err.println(icpe.getMessage());
			System.exit(1);
		} catch(EvdeRioCompilerConfigurationFileNotFoundException sbce) {
			System.err.println(sbce.getMessage() + " not found.");
			System.exit(1);
		} catch(BinPropertyNotSetException bpe) {
			System.err.println(bpe.getMessage());
			System.exit(1);
		}catch(Exception e) {
			System.err.println("Command system error.");
			e.printStackTrace();
			System.exit(1);
		}

		// Built from the finished config; validate(Context) and the compile methods read their
		// shared objects from it.
		Context context = ContextInitializer.createContext(config);

		EvdeRioCompiler compiler = new EvdeRioCompiler(context);
		boolean blnResult = false;
		try {

			// The root directory check needs the context's directory service, so it runs after
			// createContext and before any compilation.
			ccm.validate(context);

			String strBeanName = config.getBeanName();

			if (strBeanName == null) {

				blnResult = compiler.executeAll();
				
			} else {
				blnResult = compiler.execute();
			}

		} catch(Exception e) {
			// On any exception the stack trace is printed and the handler reports it; blnResult
			// stays false, so the exit code is 1.
			e.printStackTrace();
			RallerixExceptionHandler.manage(context, e);
		}

		int intResult = (blnResult == true) ? 0 : 1;

		System.exit(intResult);


	}  // main

} // EvdeRioCompiler
