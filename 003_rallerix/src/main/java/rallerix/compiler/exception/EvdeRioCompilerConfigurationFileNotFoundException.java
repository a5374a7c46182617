/*
 * Checked exception with the four standard Exception constructors, signalling that the EvdeRio
 * compiler configuration file cannot be found.
 */
package rallerix.compiler.exception;

public class EvdeRioCompilerConfigurationFileNotFoundException
    extends Exception {
    public EvdeRioCompilerConfigurationFileNotFoundException() {
        super();
    }
    
    public EvdeRioCompilerConfigurationFileNotFoundException(String message) {
        super(message);
    }
    
    public EvdeRioCompilerConfigurationFileNotFoundException(Throwable cause) {
        super(cause);
    }
    
    public EvdeRioCompilerConfigurationFileNotFoundException(String message,
            Throwable cause) {
        super(message, cause);
    }
}
