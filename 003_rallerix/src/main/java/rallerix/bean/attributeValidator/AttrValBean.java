/*
 * Validates an AttrBean with first-bean and child-bean checks that may raise
 * AttrValidationException. As written, both checks return false without reading the attribute.
 */
package rallerix.bean.attributeValidator;

import rallerix.bean.attributes.AttrBean;
import rallerix.bean.attributes.attribute.exception.AttrValidationException;

public class AttrValBean extends AttrValidatorBase
{
    public boolean validateFirstBean(AttrBean attr) throws AttrValidationException
    {
        boolean blnResult = false;

        return blnResult;
    }

    public boolean validateChildBean(AttrBean attr) throws AttrValidationException
    {
        boolean blnResult = false;

        return blnResult;
    }
}
