/*
 * Parses a "bean" element into a tree of BeanDescriptors, using three child handlers for
 * templates, properties and nested beans. The handlers share the tree through the Context:
 * "current" is the descriptor that templates and properties are added to, and "filo" is a stack of
 * open beans. Opening a bean pushes a descriptor and makes it current, and processing its data
 * pops it and makes the enclosing one current again. Nested beans recurse through HndBeans, which
 * creates a further HndBean.
 */
package rallerix.compiler.handler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import rallerix.bean.BeanDescriptor;
import rallerix.system.Context;
import rallerix.util.FILO;
import rallerix.xml.handler.RecordHandler;

public class HndBean extends RecordHandler {

    /**
     * Root descriptor; it must be set with setBeanDescriptor before parsing, because the first
     * bean tag pushes it as the root.
     */
    private BeanDescriptor m_beanDescriptor;

    private static final String TAG_NAME = "bean";

    public HndBean(Context context) {
        super(context);
        setTagName(TAG_NAME);
        setNumbOfChildRecordHandlers(3);
    }

    public void setBeanDescriptor(BeanDescriptor descriptor) {
        m_beanDescriptor = descriptor;
    }

    protected void createChildRecordHandlers() {
        super.createChildRecordHandlers();
        RecordHandler[] handlers = getChildRecordHandlers();
        handlers[0] = new HndTemplates(getContext());
        handlers[1] = new HndProperties(getContext());
        handlers[2] = new HndBeans(getContext());
    }

    protected void processData() throws Exception {
        // Copies the element's attributes onto the descriptor being closed before it is popped.
        BeanDescriptor current = (BeanDescriptor) getContext().get("current");
        current.getAttributes().setProperty(getAttributes());
        FILO filo = (FILO) getContext().get("filo");
        BeanDescriptor finalDescriptor = (BeanDescriptor) filo.pop();
        BeanDescriptor descriptor = (BeanDescriptor) filo.getNextPop();
        // When getNextPop returns null, the popped descriptor stays current, so after the
        // outermost bean "current" holds the finished descriptor.
        if (descriptor != null) {
            getContext().put("current", descriptor);
        } else {
            getContext().put("current", finalDescriptor);
        }
    }

    protected void startElement4RepeatingFields(String strUri, 
            String strLocalName, String strQName, Attributes attributes)
            throws SAXException {
        RecordHandler[] handlers = getChildRecordHandlers();
        // Repeating content belongs to nested beans, so it is routed to the HndBeans child at
        // index 2.
        handlers[2].startElement(strUri, strLocalName, strQName, attributes);
    }

    protected void characters4RepeatingFields(char[] ch, int intStart,
            int intLength) throws SAXException {
        RecordHandler[] handlers = getChildRecordHandlers();
        handlers[2].characters(ch, intStart, intLength);
    }

    protected boolean isThisStartElement(String strLocalName, String strQName,
            Attributes attributes) {
        boolean blnResult = super.isThisStartElement(strLocalName, strQName,
                attributes);
        // With no "current" in the Context, this is the outermost bean, so a new stack is started
        // with the root. Otherwise a child descriptor is added to the current bean's list, pushed
        // and made current.
        if (isThisTagStartedProcessed(strLocalName, strQName)) {
            Context context = getContext();
            BeanDescriptor descriptor = (BeanDescriptor) context.get("current");
            if (descriptor == null) {
                FILO filo = new FILO();
                filo.push(m_beanDescriptor);
                context.put("current", m_beanDescriptor);
                context.put("filo", filo);
            } else {
                BeanDescriptor childDescriptor = new BeanDescriptor();
                descriptor.getBeanDescriptors().add(childDescriptor);
                FILO filo = (FILO) context.get("filo");
                filo.push(childDescriptor);
                context.put("current", childDescriptor);
            }
        }
        return blnResult;
    }

}
