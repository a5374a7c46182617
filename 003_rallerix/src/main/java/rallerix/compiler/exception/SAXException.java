/*
 * Checked exception in this package, separate from org.xml.sax.SAXException, with the four
 * standard constructors.
 */
package rallerix.compiler.exception;

public class SAXException extends Exception {
    public SAXException() {
        super();
    }
    
    public SAXException(String message) {
        super(message);
    }
    
    public SAXException(Throwable cause) {
        super(cause);
    }
    
    public SAXException(String message, Throwable cause) {
        super(message, cause);
    }
}
