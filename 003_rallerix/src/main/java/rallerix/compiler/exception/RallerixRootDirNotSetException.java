/*
 * Checked exception with the four standard Exception constructors, for a Rallerix root directory
 * that has not been set.
 */
package rallerix.compiler.exception;

public class RallerixRootDirNotSetException extends Exception {
    public RallerixRootDirNotSetException() {
        super();
    }
    
    public RallerixRootDirNotSetException(String message) {
        super(message);
    }
    
    public RallerixRootDirNotSetException(Throwable cause) {
        super(cause);
    }
    
    public RallerixRootDirNotSetException(String message, Throwable cause) {
        super(message, cause);
    }
}
