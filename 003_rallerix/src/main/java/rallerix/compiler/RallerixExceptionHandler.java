/*
 * Reports an exception raised during compilation. A missing configuration file and any IOException
 * go to standard error without reading the context. The listed project exceptions are logged
 * through the context's logger as one line prefixed with the current bean name, and anything else
 * prints its stack trace.
 */
package rallerix.compiler;

import java.io.IOException;
import java.util.logging.Logger;

import rallerix.bean.attributes.attribute.exception.AttrValidationException;
import rallerix.bean.attributes.attribute.exception.AttributeNotSetException;
import rallerix.compiler.classWriter.exception.TemplateFileNotFoundException;
import rallerix.compiler.exception.BeanProjectNotFoundException;
import rallerix.compiler.exception.SAXException;
import rallerix.compiler.exception.EvdeRioCompilerConfigurationFileNotFoundException;
import rallerix.compiler.exception.EvdeRioDescriptorFileNotFoundException;
import rallerix.compiler.exception.RallerixRootDirNotSetException;
import rallerix.system.Context;

/**
 * A class for managing Exceptions for EvdeRioCompiler
 *
 */
public class RallerixExceptionHandler {

	public static void manage(Context context, Exception e) {

		// Checked before the context is read, so this case needs no config or logger in the
		// context.
		if (e instanceof EvdeRioCompilerConfigurationFileNotFoundException) {

			System.err.println(e.getMessage() + " not found.");

			return;
		}

		// Any IOException subtype is printed here and never reaches the logger.
		if (e instanceof IOException) {
			System.err.println(e.getMessage());
			return;
		}

		CompilerConfig config = (CompilerConfig) context.get("config");
		Logger logger = (Logger) context.get("logger");
			
		String strBeanName = config.getBeanName();
		// Example: bean name Foo gives the prefix "Foo: "; with no bean name the message is logged
		// bare.
		if (strBeanName == null)
			strBeanName = "";
		else
			strBeanName = strBeanName + ": ";

		// These expected errors get a one-line log entry without a stack trace.
		if (e instanceof EvdeRioDescriptorFileNotFoundException ||
			e instanceof TemplateFileNotFoundException ||
			e instanceof RallerixRootDirNotSetException ||
			e instanceof AttrValidationException ||
			e instanceof BeanProjectNotFoundException ||
			e instanceof SAXException ||
			e instanceof AttributeNotSetException) {

			logger.severe(strBeanName + e.getMessage());
			
		} else {

			// Other exceptions print a full stack trace to standard error and are not logged.
			e.printStackTrace();

		}

	} // manage
} // RallerixExceptionHandler
