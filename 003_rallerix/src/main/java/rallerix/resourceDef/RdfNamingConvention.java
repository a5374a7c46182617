package rallerix.resourceDef;

/**
 * Separators used in project directory names. The underscore marks where the version suffix starts
 * (see removeVersionNbr).
 */
public class RdfNamingConvention {
    
    /**
     * underscore char 
     */
    public static final String CHAR_UNDERSCORE = "_";
    
    /**
     * default char dot
     */
    public static final String CHAR_DOT = ".";

}
