/*
 * Checked exception type with no state of its own: each constructor forwards its message, its
 * cause, both or neither directly to Exception.
 */
package rallerix.bean.attributes.attribute.exception;

public class AttrPackageWrongFormatException extends Exception
{
    public AttrPackageWrongFormatException()
    {
        super();
    }

    public AttrPackageWrongFormatException(String message)
    {
        super(message);
    }

    public AttrPackageWrongFormatException(Throwable cause)
    {
        super(cause);
    }

    public AttrPackageWrongFormatException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
