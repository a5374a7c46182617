package rallerix.resourceDef;

/**
 * Context keys and boolean strings shared by the directory service and compiler context, which
 * both extend this class.
 */
public class RdfRallerix {

    /**
     * context key for the directory service
     */
    public static final String DIR_SERVICE = "dirService";
    
    /**
     * logger name
     */
    public static final String LOGGER = "logger";
    
    /**
     * boolean value
     */
    public static final String VALUE_TRUE = "true";
    public static final String VALUE_FALSE = "false";
    
}
