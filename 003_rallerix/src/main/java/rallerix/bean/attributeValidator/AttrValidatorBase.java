/*
 * Base for attribute validators. It holds one private flag that subclasses can switch on and
 * query, with no method here to clear it.
 */
package rallerix.bean.attributeValidator;

public abstract class AttrValidatorBase
{
    private boolean m_blnThrowExceptionFlag;

    protected void setThrowExceptionFlagOn()
    {
        m_blnThrowExceptionFlag = true;
    }

    protected boolean isThrowExceptionFlagOn()
    {
        return m_blnThrowExceptionFlag;
    }

}
