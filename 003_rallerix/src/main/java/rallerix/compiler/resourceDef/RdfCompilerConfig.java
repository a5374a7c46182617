package rallerix.compiler.resourceDef;

/**
 * Key names and default values for the bean class compiler's configuration. Boolean settings are
 * held as the strings "true" and "false".
 */
public class RdfCompilerConfig {
    
    /**
     * JAVA COMPILER CONFIGURATION
     * 
     */
    public static final String JAVAC_BIN = "bin";
    public static final String JAVAC_SRC = "src";
    public static final String JAVAC_CLASSES = "classes";
    public static final String JAVAC_CP = "cp";
    
    public static final String LOG = "log";
    
    /**
     * Rallerix BeanClass Compiler configuration constants
     */
    public static final String SBC_RALLERIX_ROOT = "rallerixRoot";
    /**
     * Keys for the Rallerix root, the project name, and the base classes and interfaces given to
     * generated beans and templates.
     */
    public static final String SBC_PROJECT_NAME = "projectName";
    public static final String SBC_BEAN_BASE_CLASS = "beanBaseClass";
    public static final String SBC_TEMPLATE_BASE_CLASS = "templateBaseClass";
    public static final String SBC_BEAN_BASE_INTERFACE = "beanBaseInterface";
    public static final String SBC_TEMPLATE_BASE_INTERFACE = "templateBaseInterface";
    
    /**
     * Rallerix BeanClass Compiler value constants
     */
    public static final String VALUE_BEAN_BASE_CLASS_DEFAULT = "EvdeRio";
    /**
     * Default template base class name, used where no templateBaseClass value is given.
     */
    public static final String VALUE_TEMPLATE_BASE_CLASS_DEFAULT = "RallerixTemplateBase";
    public static final String VALUE_TRUE = "true";
    public static final String VALUE_FALSE = "false";
    
}
