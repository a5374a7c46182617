/*
 * Checked exception thrown by the package check in ValBeanDescriptor when the package differs from
 * the project name; constructors only delegate.
 */
package rallerix.bean.attributes.attribute.exception;

public class AttributeNotSetException extends Exception
{
    public AttributeNotSetException()
    {
        super();
    }

    public AttributeNotSetException(String message)
    {
        super(message);
    }

    public AttributeNotSetException(Throwable cause)
    {
        super(cause);
    }

    public AttributeNotSetException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
