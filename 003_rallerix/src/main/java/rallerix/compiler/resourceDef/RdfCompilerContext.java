package rallerix.compiler.resourceDef;

import rallerix.resourceDef.RdfRallerix;

/**
 * Compiler context keys. The directory service and logger keys are inherited from RdfRallerix.
 */
public class RdfCompilerContext extends RdfRallerix {

    /**
     * context key for the descriptor
     */
    public static final String DESCRIPTOR = "descript";
    
    public static final String FILO = "filo";
    
    /**
     * context key for the current entry
     */
    public static final String CURRENT = "current";
    
    /**
     * context key for the compiler configuration
     */
    public static final String CONFIG = "config";
    

}
