package rallerix.bean.attributes.validator;

import rallerix.bean.attributes.attribute.exception.AttrValidationException;
import rallerix.system.Context;
import rallerix.system.ContextAccessor;
import rallerix.system.Messages;

/**
 * Base for attribute validators. Each check either throws AttrValidationException or adds its
 * message to the error list. The throw flag decides which, and it defaults to false, so messages
 * are collected.
 */
public abstract class AttrValidatorBase extends ContextAccessor
{
    private boolean m_blnThrowExceptionFlag = false;

    /**
     * Constructor of AttrValidatorBase class.
     * 
     * @param context Context
     */
    public AttrValidatorBase(Context context)
    {
        super(context);
    }

    /**
     * This flag indicates how to handle error.
     * If this flag is set to true, an exception will be thrown.
     * If this flag is set to false, an error will be added to a list.
     * 
     * @param blnValue boolean 
     */
    protected void setThrowExceptionFlag(boolean blnValue)
    {
        m_blnThrowExceptionFlag = blnValue;
    }

    /**
     * Returns the flag whether an exception will be thrown or not.
     * @return boolean
     */
    protected boolean isThrowExceptionFlagOn()
    {
        return m_blnThrowExceptionFlag;
    }

    /**
     * Messages pile up across all checks on this instance; nothing here clears them.
     */
    private Messages m_errors = new Messages();
	
    /**
     * Returns error messages.
     * 
     * @return Messages
     */    
    public Messages getErrors() 
    {
        return m_errors; 
    }

    public void addError(String strValue)
    {
        m_errors.add(strValue);
    }

    /**
     * Check if the error list (Messages) has objects.
     * 
     * @return boolean
     */
    public boolean existErrors()
    {
        boolean blnResult = false;

        if (!getErrors().isEmpty()) blnResult = true;

        return blnResult;
    }

    /**
     * Validate attribute value.
     * 
     * @param strValue Attribute value
     * @param strMessage Error message
     * @throws AttrValidationException 
     */
    public void validateAttribute(String strValue, String strMessage) throws AttrValidationException
    {
        // Null and the empty string both count as not set. Whitespace-only text passes.
        if (strValue == null || "".equals(strValue))
        {
            if (isThrowExceptionFlagOn())
            {
                throw new AttrValidationException(strMessage);
            }
            else addError(strMessage);
        }
    }

    /**
     * AND operation.
     * @param values An array of attribute values
     * @param strMessage Error Message
     * @throws AttrValidationException
     */
    public void validateAttributesAND(String[] values, String strMessage)
        throws AttrValidationException
    {
        // Fails only when every value is missing. For example, {null, "", "x"} passes. An empty
        // array fails, since 0 equals its length, and a null array throws NullPointerException.
        int intCounter = 0;

        for (int i=0; i<values.length; i++)
        {
            String strValue = values[i];
            if (strValue == null || "".equals(strValue))
            {
                intCounter += 1;
            }
        }

        if (intCounter == values.length)
        {
            if (isThrowExceptionFlagOn())
            {
                throw new AttrValidationException(strMessage);
            }
            else addError(strMessage);
        }
    }

    /**
     * Validate not-set attribute.
     * 
     * @param strValue Attribute value
     * @param strMessage Error message
     * @throws AttrValidationException
     */
    public void validateNoAttribute(String strValue, String strMessage) throws AttrValidationException
    {
        // Unlike validateAttribute, an empty string counts as set here and fails.
        if (strValue != null)
        {
            if (isThrowExceptionFlagOn())
            {
                throw new AttrValidationException(strMessage);
            }
            else addError(strMessage);
        }
    }

}
