package rallerix.bean.exception;

/**
 * Checked exception for a bean that defines no template of the requested perm.
 */
public class TemplateNotFoundException extends Exception {
    public TemplateNotFoundException(String message) {
        super(message);
    }
}
