/*
 * Base SAX handler that follows one element name, set by setTagName, and counts how deeply that
 * name is nested within itself. Start and end checks raise and lower the count, and only the
 * outermost occurrence counts as being processed. Its attributes are copied into a fresh map, and
 * an in-flag marks that events fall inside it. Subclasses read the record, context and flags while
 * SAX delivers events.
 */
package rallerix.xml.handler;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import rallerix.system.Context;

public class HandlerBase extends DefaultHandler
{


	private HashMap m_record = null;
	private String m_strTagName = null;
	private boolean m_blnIn = false;
	private Context m_context = null;
	/**
	 * Depth of nesting of the followed element: for <a><a></a></a> it goes 1, 2, 1, 0.
	 */
	private int m_intOccurrenceCounter = 0;

	private HashMap m_attributes = null;

	protected void setAttributes(Attributes attrs)
	{

		m_attributes = new HashMap();

		if (attrs != null) {
			for (int i = 0; i < attrs.getLength(); i++) {
				// Uses the local name, or the qualified name when the parser reports no local
				// name.
				String aName = attrs.getLocalName(i); // Attr name 
				if ("".equals(aName)) aName = attrs.getQName(i);
				m_attributes.put(aName, attrs.getValue(i));
		  }
		}
	}

	protected HashMap getAttributes()
	{
		return m_attributes;
	}

	public void setTagName(String value)
	{
		m_strTagName = value ;
	}

	public String getTagName()
	{
		return m_strTagName ;
	}

	protected Context getContext()
	{
		return m_context;
	}

	protected void setContext(Context context)
	{
		m_context = context;
	}

	protected void incrementOccurrenceCounter()
	{
		m_intOccurrenceCounter++;
	}

	protected int getOccurrenceCounter()
	{
		return m_intOccurrenceCounter;
	}

	protected void decrementOccurrenceCounter()
	{
		m_intOccurrenceCounter--;
	}

	// true only while inside the outermost occurrence of the tag
	protected boolean isBeingProcessed()
	{

		boolean blnResult = false;
		if (m_intOccurrenceCounter == 1) {
			blnResult = true;
		}

		return blnResult;
	}

	protected boolean isThisStartElement(String strLocalName, String strQName, Attributes attributes)
	{

		boolean blnResult = false;

		String strElementName = strLocalName;
		if ("".equals(strElementName)) {
			strElementName = strQName;
		}

		// Any match sets the in-flag, but only depth 1 returns true and captures attributes; a
		// nested same-name start returns false.
		if (strElementName.equals(m_strTagName)) {
			m_blnIn = true;
			blnResult = true;

			incrementOccurrenceCounter();

			if (isBeingProcessed()) {
				setAttributes(attributes);
			}
			else {
				blnResult = false;
			}
		}

		return blnResult;
	}

	protected boolean isThisEndElement(String strLocalName, String strQName)
	{

		boolean blnResult = false;

		String strElementName = strLocalName;
		if ("".equals(strElementName)) {
			strElementName = strQName;
		} 

		// Depth is tested before it is lowered, so the outermost end sees 1 and returns true,
		// while a nested end sees 2 and returns false.
		if (strElementName.equals(m_strTagName)) {

			boolean blnIsBeingProcessed = isBeingProcessed();
			if (blnIsBeingProcessed) {
				blnResult = true;
			}

			decrementOccurrenceCounter();
		}

		return blnResult;
	}

	public void startElement(String strUri, String strLocalName, String strQName,Attributes attributes)
		throws SAXException
	{

		isThisStartElement(strLocalName, strQName, attributes);

	} 

	public void endElement(String strUri, String strLocalName, String strQName)
		throws SAXException
	{
		// Any end element clears the flag here; the subclasses in this package call this only for
		// the outermost end of their element.
		m_blnIn = false;
	}

	protected boolean isIn()
	{
		return m_blnIn;
	}

	public HashMap getRecord()
	{
		return m_record;
	}

	public void setRecord(HashMap record)
	{
		m_record = record;
	}

}
