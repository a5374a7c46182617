package rallerix.exception;

/**
 * Checked exception for a value that a class writer needs and could not derive.
 */
public class ValueNotSetException extends Exception {
    public ValueNotSetException(String message) {
        super(message);
    }
}
