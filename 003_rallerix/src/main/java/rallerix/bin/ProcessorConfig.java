/*
 * Reads the processor settings from the properties held by ConfigBase, using the key names defined
 * in RdfProcessorConfig. Each getter returns null when its key is absent, except the file
 * extension.
 */
package rallerix.bin;

import rallerix.system.ConfigBase;

public class ProcessorConfig extends ConfigBase {

	public ProcessorConfig() {
	}

	/**
	 * Get the destination.
	 * 
	 * @return destination
	 */
	public String getDestinationDir() {
		return getProperties().getProperty(
				RdfProcessorConfig.SBP_DESTINATION_DIR);
	}

	public String getRallerixRootPath() {
		return getProperties().getProperty(RdfProcessorConfig.SBP_RALLERIX_ROOT);
	}

	public String getProjectName() {
		return getProperties().getProperty(RdfProcessorConfig.SBP_PROJECT_NAME);
	}

	public String getFileExtension() {
		String strResult = getProperties().getProperty(
				RdfProcessorConfig.SBP_FILE_EXTENSION);
		// A missing key yields an empty suffix and a value such as "html" yields ".html", so
		// callers can append the result to a file name directly.
		if (strResult == null) {
			strResult = "";
		} else {
			strResult = "." + strResult;
		}
		return strResult;
	}

	/**
	 * Get the log.
	 * 
	 * @return log
	 */
	public String getLogFile() {
		return getProperties().getProperty(RdfProcessorConfig.SBP_LOG_FILE);
	}
}
