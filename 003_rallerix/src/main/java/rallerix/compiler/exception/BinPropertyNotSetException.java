/*
 * Checked exception with the four standard Exception constructors, for a bin property that has not
 * been set.
 */
package rallerix.compiler.exception;

public class BinPropertyNotSetException extends Exception {
    public BinPropertyNotSetException() {
        super();
    }
    
    public BinPropertyNotSetException(String message) {
        super(message);
    }
    
    public BinPropertyNotSetException(Throwable cause) {
        super(cause);
    }
    
    public BinPropertyNotSetException(String message, Throwable cause) {
        super(message, cause);
    }
}
