/*
 * Configures the shared java.util.logging logger named rallerix. It adds an appending file handler
 * when a log file is given, always adds a console handler, and stops records from going on to
 * parent handlers.
 */
package rallerix.system;

import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

public class RallerixLogger extends Logger {

    /**
     * RallerixBeans logger name
     */
    public static final String LOGGER_NAME = "rallerix";
    
    /**
     * @throws SecurityException
     */
    public static final Logger getRallerixLogger(
            String strLogFile) throws Exception{
        Logger logger = null;
        // Logger.getLogger returns the same instance for this name, so handlers added by each call
        // pile up on it.
        logger = Logger.getLogger(LOGGER_NAME);
        
        if(strLogFile!=null){	
	        // The true argument makes FileHandler append to an existing file instead of truncating
	        // it.
	        FileHandler  fh = new FileHandler(strLogFile,true); 
	        logger.addHandler(fh);			
        }
        
        ConsoleHandler ch = new ConsoleHandler();		
        logger.addHandler(ch);
        
        // Without this, records would also reach the root logger's own console handler.
        logger.setUseParentHandlers(false);
        return logger;
    }
    
    public RallerixLogger(String name, String resourceBundleName)
    {
        super(name, resourceBundleName);
    }

    public static void main(String[] args) throws Exception{
        Logger logger = RallerixLogger.getRallerixLogger(null);
        // At default levels only INFO and above pass, so this record is dropped while the severe
        // one prints.
        logger.fine("test111222");
        logger.severe("severe test111222");
    }
}
