/*
 * Builds the shared Context from either a properties file or a ready CompilerConfig. Both paths
 * create a directory service, and generateContext stores the config, that service and the rallerix
 * logger under their context keys.
 */
package rallerix.system;

import java.util.logging.Logger;

import rallerix.compiler.CompilerConfig;
import rallerix.compiler.resourceDef.RdfCompilerContext;
import rallerix.resourceDef.RdfRallerix;
import rallerix.resourceDef.RdfRallerixDirectoryService;

public class ContextInitializer {

    public static Context createContext(
            String strRallerixPropertyFileName) throws Exception{
        RdfRallerixDirectoryService dirService = new RdfRallerixDirectoryService();
        CompilerConfig config = new CompilerConfig();
        config.loadProperties(strRallerixPropertyFileName);
        // The root is copied into the service once, through getRallerixRootPath. The other
        // overload instead links the service to the config through init, so the service reads
        // getRallerixPath on every call.
        dirService.setRallerixRootPath(config.getRallerixRootPath());
        config.getLogFile();
        return generateContext(config,dirService);
    }
    
    public static Context createContext(
            CompilerConfig config) throws Exception{
        RdfRallerixDirectoryService dirService = new RdfRallerixDirectoryService();
        dirService.init(config);
        return generateContext(config,dirService);
    }

    
    /**
     * Builds a context holding the configuration, the directory service
     * and a logger (console only when no log file is configured).
     * 
     * @param config
     * @param dirService
     * @return the new context
     */
    protected static Context generateContext(
            CompilerConfig config,RdfRallerixDirectoryService dirService) throws Exception{
        
        String strLogFile = config.getLogFile();
        // A null log file gives console output only, and a non-null one also appends to that file.
        Logger logger = RallerixLogger.getRallerixLogger(strLogFile);
		
        Context context = new Context();
        context.put(RdfCompilerContext.CONFIG,config);
        context.put(RdfRallerix.DIR_SERVICE,dirService);
        context.put(RdfRallerix.LOGGER,logger);

        return context;
    }
}
