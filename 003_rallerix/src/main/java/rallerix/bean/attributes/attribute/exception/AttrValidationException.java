/*
 * Checked exception that the validators throw instead of recording an error message when their
 * throw-exception flag is on; constructors only delegate.
 */
package rallerix.bean.attributes.attribute.exception;

public class AttrValidationException extends Exception
{
    public AttrValidationException()
    {
        super();
    }

    public AttrValidationException(String message)
    {
        super(message);
    }

    public AttrValidationException(Throwable cause)
    {
        super(cause);
    }

    public AttrValidationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
