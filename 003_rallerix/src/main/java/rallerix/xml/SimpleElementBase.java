/*
 * Serializable holder for one string value, null until setValue is called.
 */
package rallerix.xml;

import java.io.Serializable;

public class SimpleElementBase implements Serializable
{
	private String m_strValue;

	public void setValue(String value)
	{
		m_strValue = value ;
	}

	public String getValue()
	{
		return m_strValue ;
	}

}
