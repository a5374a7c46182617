/*
 * Checked exception that carries an optional message and cause; each of its four constructors
 * passes whatever it is given straight to Exception.
 */
package rallerix.bean.attributes.attribute.exception;

public class AttrExtendMisuseException extends Exception
{
    public AttrExtendMisuseException()
    {
        super();
    }

    public AttrExtendMisuseException(String message)
    {
        super(message);
    }

    public AttrExtendMisuseException(Throwable cause)
    {
        super(cause);
    }

    public AttrExtendMisuseException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
