package rallerix.compiler.handler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import rallerix.system.Context;
import rallerix.xml.handler.RecordHandler;

/**
 * Handles a "beans" element whose repeated bean elements all go to one HndBean child. The child
 * shares the same Context, so nested beans join the descriptor tree and stack that the enclosing
 * HndBean keeps. HndBean and HndBeans create each other as children, one level per nested element.
 */
public class HndBeans extends RecordHandler {
    private static final String TAG_NAME = "beans";

    public HndBeans(Context context) {
        super(context);
        setTagName(TAG_NAME);
        setNumbOfChildRecordHandlers(1);
    }

    protected void createChildRecordHandlers() {
        super.createChildRecordHandlers();
        RecordHandler[] handlers = getChildRecordHandlers();
        // Each HndBeans gets its own HndBean, so each nesting level has its own handler instance.
        handlers[0] = new HndBean(getContext());
    }

    protected void startElement4RepeatingFields(String strUri, 
            String strLocalName, String strQName, Attributes attributes)
            throws SAXException {
        RecordHandler[] handlers = getChildRecordHandlers();
        handlers[0].startElement(strUri, strLocalName, strQName, attributes);
    }

    protected void characters4RepeatingFields(char[] ch, int intStart,
            int intLength) throws SAXException {
        RecordHandler[] handlers = getChildRecordHandlers();
        handlers[0].characters(ch, intStart, intLength);
    }
}
