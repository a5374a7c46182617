/*
 * Handles a "properties" element as a single record whose fields are parsed by HndProperty, which
 * shares this record map.
 */
package rallerix.compiler.handler;

import rallerix.system.Context;
import rallerix.xml.handler.FieldHandler;
import rallerix.xml.handler.SingleRecordHandler;

public class HndProperties extends SingleRecordHandler {

    private static final String TAG_NAME = "properties";

    public HndProperties(Context context) {
        super(context);
        setTagName(TAG_NAME);
    }

    protected FieldHandler generateFieldHandler() {
        return new HndProperty(getContext(), getRecord());
    }
    
}
