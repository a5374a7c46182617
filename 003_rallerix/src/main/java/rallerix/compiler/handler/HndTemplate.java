/*
 * Turns each "template" element into a Template that holds the element's text and attributes. The
 * Template is added to the descriptor stored under "current" in the Context.
 */
package rallerix.compiler.handler;

import java.util.HashMap;

import rallerix.bean.BeanDescriptor;
import rallerix.bean.Template;
import rallerix.system.Context;
import rallerix.xml.handler.FieldHandler;

public class HndTemplate extends FieldHandler {

    private static final String TAG_NAME = "template";

    public HndTemplate(Context context, HashMap record) {
        super(context, record, TAG_NAME);
    }
    
    public StringBuffer processData(StringBuffer data) {
        // A template with no text is skipped and adds nothing, unlike a property with no text.
        if(data == null) return null;
        Context context = getContext();
        BeanDescriptor descriptor = (BeanDescriptor) context.get("current");
        Template template = new Template();
        template.setValue(data.toString());
        template.getAttributes().setProperty(getAttributes());
        descriptor.getTemplates().add(template);
        return data;
    }
    
}
