/*
 * A named value from a bean definition. The four constants are property names that ProcDefault
 * reads for editability, visibility and template choice. copy overwrites this instance's
 * attributes and value.
 */
package rallerix.bean;

import rallerix.bean.attributes.AttrProperty;
import rallerix.util.StringMgr;
import rallerix.xml.SimpleElementBase;

public class Property extends SimpleElementBase {
	public static final String ATTR_NAME_EDITABILITY = "editability";
	public static final String ATTR_NAME_VISIBILITY = "visibility";
	public static final String ATTR_NAME_TEMPLATE_PERM = "templatePerm";
	public static final String ATTR_NAME_TEMPLATE_HINT = "templateHint";

	private AttrProperty m_attributes;

	public Property() {
		super();
		m_attributes = new AttrProperty();
	}

	public AttrProperty getAttributes() {
		return m_attributes;
	}

	public void copy(Property src) {
		getAttributes().copy(src.getAttributes());
		setValue(src.getValue());
	}

	public String getValue4JavaFile() {
		return StringMgr.escapeSpecialLetterInString(getValue());
	}
}
