/*
 * Names of the property keys that ProcessorConfig looks up for the root path, project name,
 * destination, file extension and log file.
 */
package rallerix.bin;

public class RdfProcessorConfig {
	public static final String SBP_RALLERIX_ROOT = "rallerixRoot";

	public static final String SBP_PROJECT_NAME = "projectName";

	public static final String SBP_DESTINATION_DIR = "destination";

	public static final String SBP_FILE_EXTENSION = "fileExtension";

	public static final String SBP_LOG_FILE = "log";
}
