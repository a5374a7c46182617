/*
 * Serializable root for the attribute holders, defining the "true"/"false" strings they compare
 * and write.
 */
package rallerix.bean.attributes;

import java.io.Serializable;

public abstract class AttributesBase implements Serializable
{
    protected static final String VALUE_TRUE = "true";
    protected static final String VALUE_FALSE = "false";
}
