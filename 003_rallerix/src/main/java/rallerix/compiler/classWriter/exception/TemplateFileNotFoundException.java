/*
 * Checked exception that TemplateWriter throws when the template file cannot be opened, carrying
 * the original message.
 */
package rallerix.compiler.classWriter.exception;

public class TemplateFileNotFoundException extends Exception {
    public TemplateFileNotFoundException(){
        super();
    }

    public TemplateFileNotFoundException(String message){
        super(message);
    }

    public TemplateFileNotFoundException(Throwable cause){
        super(cause);
    }

    public TemplateFileNotFoundException(String message, Throwable cause){
        super(message, cause);
    }

}
