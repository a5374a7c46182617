/*
 * Checked exception with the four standard Exception constructors, signalling that the EvdeRio
 * descriptor file cannot be found.
 */
package rallerix.compiler.exception;

public class EvdeRioDescriptorFileNotFoundException extends Exception {
    public EvdeRioDescriptorFileNotFoundException() {
        super();
    }
    
    public EvdeRioDescriptorFileNotFoundException(
            String message) {
        super(message);
    }
    
    public EvdeRioDescriptorFileNotFoundException(
            Throwable cause) {
        super(cause);
    }
    
    public EvdeRioDescriptorFileNotFoundException(
            String message, Throwable cause) {
        super(message, cause);
    }
}
