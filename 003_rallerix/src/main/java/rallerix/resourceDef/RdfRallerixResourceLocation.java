package rallerix.resourceDef;

/**
 * Resource locations given as absolute paths starting at "/".
 */
public class RdfRallerixResourceLocation {
    
    /**
     * global replacement rule file name
     */
    public static final String RL_GLOBAL_REPLACE = "/rallerix/bean/replace/global";

}
