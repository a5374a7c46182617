/*
 * Turns each "property" element into a Property that holds the element's text and attributes. The
 * Property is added to the descriptor stored under "current" in the Context.
 */
package rallerix.compiler.handler;

import java.util.HashMap;

import rallerix.bean.BeanDescriptor;
import rallerix.bean.Property;
import rallerix.system.Context;
import rallerix.xml.handler.FieldHandler;

public class HndProperty extends FieldHandler {

    private static final String TAG_NAME = "property";

    public HndProperty(Context context, HashMap record) {
        super(context, record, TAG_NAME);
    }
    
    public StringBuffer processData(StringBuffer data) {
        // A property with no text is still added, with the empty string as its value.
        if(data == null) data = new StringBuffer("");
        Context context = getContext();
        BeanDescriptor descriptor = (BeanDescriptor) context.get("current");
        Property prop = new Property();
        prop.setValue(data.toString());
        prop.getAttributes().setProperty(getAttributes());
        descriptor.getProperties().add(prop);
        return data;
    }
    
}
