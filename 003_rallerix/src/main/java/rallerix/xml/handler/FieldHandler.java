/*
 * Gathers the text inside one named element and stores it in a shared record map under that
 * element's name when the outermost occurrence closes.
 */
package rallerix.xml.handler;

import java.util.HashMap;

import org.xml.sax.SAXException;

import rallerix.system.Context;

public class FieldHandler extends HandlerBase
{
	protected StringBuffer m_data = null ;

	public FieldHandler(Context context, HashMap record, String tagName)
	{
		setContext(context);
		setRecord(record);
		setTagName(tagName);
	}

	public void characters(char ch[], int start, int length)
		throws SAXException
	{

		if (isIn()) {

			String strData = new String(ch, start, length);

			// SAX may split one text run across several calls, so the pieces are appended, and
			// text of child elements inside the field is gathered too.
			if(m_data == null){
				m_data = new StringBuffer(strData) ;
			}
			else{
				m_data.append(strData) ;
			}
		}
	}

	public void endElement(String namespaceURI, String localName, String qName)
		throws SAXException
	{

		boolean blnResult = isThisEndElement(localName, qName);
		if (!blnResult) {
			return;
		}

		// processData is a hook that subclasses override to change the text before it is stored.
		m_data = processData(m_data);

		// A tag with no text leaves null data, stored as null.
		getRecord().put(getTagName(), (m_data == null) ? null : m_data.toString());
		// Reset so that the next occurrence starts with no text.
		m_data = null;

		super.endElement(namespaceURI, localName, qName);

	} 

	public StringBuffer processData(StringBuffer data)
	{
		//this does nothing
		return data;
	}

}
