/*
 * Handles a "templates" element as a single record whose fields are parsed by HndTemplate, which
 * shares this record map.
 */
package rallerix.compiler.handler;

import rallerix.system.Context;
import rallerix.xml.handler.FieldHandler;
import rallerix.xml.handler.SingleRecordHandler;

public class HndTemplates extends SingleRecordHandler {

    private static final String TAG_NAME = "templates";

    public HndTemplates(Context context) {
        super(context);
        setTagName(TAG_NAME);
    }

    protected FieldHandler generateFieldHandler() {
        return new HndTemplate(getContext(), getRecord());
    }
    
}
