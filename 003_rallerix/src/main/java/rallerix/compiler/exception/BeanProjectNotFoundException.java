/*
 * Checked exception with the four standard Exception constructors, for a bean project that cannot
 * be found.
 */
package rallerix.compiler.exception;

public class BeanProjectNotFoundException extends Exception {
    public BeanProjectNotFoundException() {
        super();
    }
    
    public BeanProjectNotFoundException(String message) {
        super(message);
    }
    
    public BeanProjectNotFoundException(Throwable cause) {
        super(cause);
    }
    
    public BeanProjectNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
