/*
 * Adds child field handlers to a record handler, so one record can hold both nested records and
 * plain text fields. The count must be set before the first matching start element, because both
 * child arrays are rebuilt at each outermost start. Every forwarded start, text and end event goes
 * first to the child record handlers, then to each field handler in array order.
 */
package rallerix.xml.handler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import rallerix.system.Context;

public abstract class MixedHandler extends RecordHandler
{

	private FieldHandler[] m_childFieldHandlers = null;
	private int m_intNumbOfChildFieldHandlers;

	public MixedHandler(Context context)
	{
		super(context);
	}

	protected void setNumbOfChildFieldHandlers(int value)
	{
		m_intNumbOfChildFieldHandlers = value;
	}

	protected int getNumbOfChildFieldHandlers()
	{
		return m_intNumbOfChildFieldHandlers;
	}

	protected void createChildRecordHandlers()
	{
		super.createChildRecordHandlers();

		createChildFieldHandlers();
	}

	protected void createChildFieldHandlers()
	{
		// Slots start null, and a subclass must fill every one before events arrive, since the
		// forwarding loops call each slot.
		m_childFieldHandlers = new FieldHandler[getNumbOfChildFieldHandlers()];
	}

	protected FieldHandler[] getChildFieldHandlers()
	{

		return m_childFieldHandlers;
	}

	protected void startElement4Fields(String strUri, String strLocalName, String strQName, Attributes attributes)
		throws SAXException
	{
		super.startElement4Fields(strUri, strLocalName, strQName, attributes);

		for (int i = 0; i < getNumbOfChildFieldHandlers(); i++) {

			m_childFieldHandlers[i].startElement(strUri, strLocalName, strQName, attributes);

		}

	}

	protected void characters4Fields(char ch[], int start, int length)
		throws SAXException
	{
		super.characters4Fields(ch, start, length);

		for (int i = 0; i < getNumbOfChildFieldHandlers(); i++) {
			m_childFieldHandlers[i].characters(ch, start, length);
		}
	} 

	protected void endElement4Fields(String namespaceURI, String localName, String qName)
		throws SAXException
	{
		super.endElement4Fields(namespaceURI, localName, qName);

		for (int i = 0; i < getNumbOfChildFieldHandlers(); i++) {
			m_childFieldHandlers[i].endElement(namespaceURI, localName, qName);
		}
	} 

}
