/*
 * SAX handler that builds one HashMap record per outermost occurrence of its element and passes
 * the events inside it to child handlers. A matching start creates the record and the child
 * arrays. Later starts and text go to the children, or to repeating-field hooks that do nothing
 * here when inside a nested same-name element. When the outermost element closes, processData runs
 * and the in-flag is cleared.
 */
package rallerix.xml.handler;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import rallerix.system.Context;

public abstract class RecordHandler extends HandlerBase
{

	private RecordHandler[] m_childRecordHandlers = null;
	private int m_intNumbOfChildRecordHandlers;

	public RecordHandler(Context context)
	{
		setContext(context);
	}

	public void startElement(String strUri, String strLocalName, String strQName, Attributes attributes)
		throws SAXException
	{

		boolean isThisStartElement = isThisStartElement(strLocalName, strQName, attributes);
		// The record is set before the children are created, so a subclass that builds children
		// can already reach the new record.
		if (isThisStartElement) {
			setRecord(new HashMap());
			createChildRecordHandlers();
		}
		else if (isIn()) {
			// Depth above 1 means a same-name element nested inside the record, which goes to the
			// repeating hook instead of the children.
			if (isBeingProcessed()) {
				startElement4Fields(strUri, strLocalName, strQName, attributes);
			}
			else {
				startElement4RepeatingFields(strUri, strLocalName, strQName, attributes);
			}
		}

	} 

	protected boolean isThisTagStartedProcessed(String strLocalName, String strQName)
	{

		String strElementName = strLocalName;
		if ("".equals(strElementName)) {
			strElementName = strQName;
		}

		// Unlike isThisStartElement, this only reads the state and changes no counter or flag.
		if (strElementName.equals(getTagName())) {
			if (isIn()) {
				if (isBeingProcessed()) {
					return true;
				}
			}
		}

		return false;
	}

	protected RecordHandler[] getChildRecordHandlers()
	{
		return m_childRecordHandlers;
	}

	protected void setNumbOfChildRecordHandlers(int value)
	{
		m_intNumbOfChildRecordHandlers = value;
	}

	protected int getNumbOfChildRecordHandlers()
	{
		return m_intNumbOfChildRecordHandlers;
	}

	protected void createChildRecordHandlers()
	{
		// Entries start null and are left for subclasses to fill; with a count of 0, the
		// forwarding loops do nothing.
		m_childRecordHandlers = new RecordHandler[getNumbOfChildRecordHandlers()];
	}

	protected void startElement4RepeatingFields(String strUri, String strLocalName, String strQName, Attributes attributes)
		throws SAXException
	{
	} 

	protected void startElement4Fields(String strUri, String strLocalName, String strQName, Attributes attributes)
		throws SAXException
	{

		for (int i = 0; i < getNumbOfChildRecordHandlers(); i++) {
			m_childRecordHandlers[i].startElement(strUri, strLocalName, strQName, attributes);
		}

	}

	protected void characters4RepeatingFields(char ch[], int start, int length)
		throws SAXException
	{
	} 

	protected void characters4Fields(char ch[], int start, int length)
		throws SAXException
	{

		for (int i = 0; i < getNumbOfChildRecordHandlers(); i++) {
			m_childRecordHandlers[i].characters(ch, start, length);
		}

	} 


	protected void endElement4Fields(String strUri, String strLocalName, String strQName)
		throws SAXException
	{
		for (int i = 0; i < getNumbOfChildRecordHandlers(); i++) {
			m_childRecordHandlers[i].endElement(strUri, strLocalName, strQName);
		}
	} 

	protected void processData()
		throws Exception
	{
	}

	public void characters(char ch[], int start, int length)
		throws SAXException
	{

		if (isIn()) {
			if (isBeingProcessed()) {
				characters4Fields(ch, start, length);
			}
			else {
				characters4RepeatingFields(ch, start, length);
			}
		}

	} 

	public void endElement(String strUri, String strLocalName, String strQName)
		throws SAXException
	{

		// While inside, children see every end element at any depth, including this element's own
		// closing tag, before the record is finished.
		if (isIn()) {
			endElement4Fields(strUri, strLocalName, strQName);
		}

		// The isIn test comes first, so ends outside the record leave the counter alone, while a
		// nested same-name end only lowers it.
		boolean isThisEndElement = isIn() && isThisEndElement(strLocalName, strQName);
		if (isThisEndElement) {

				try {
					processData();
				}
				catch(Exception e) {
					// Wraps any exception so that the parse stops with a SAXException naming the
					// element.
					String strMsg = "processData method got an Exception. " +
						"localName = [" + strLocalName + "] " +
						"qName = [" + strQName + "]"; 
					throw new SAXException(strMsg, e);
				}

				super.endElement(strUri, strLocalName, strQName);
			}

	} 

}
