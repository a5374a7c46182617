/*
 * Checked exception with the four standard Exception constructors, for a command parameter that is
 * not acceptable.
 */
package rallerix.compiler.exception;

public class IllegalCommandParameterException extends Exception {
    public IllegalCommandParameterException() {
        super();
    }
    
    public IllegalCommandParameterException(String message) {
        super(message);
    }
    
    public IllegalCommandParameterException(Throwable cause) {
        super(cause);
    }
    
    public IllegalCommandParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
