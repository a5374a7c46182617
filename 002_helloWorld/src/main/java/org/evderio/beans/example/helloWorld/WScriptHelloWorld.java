/*
 * Builds a bean that sets up its own attributes and an inline template as soon as it is
 * constructed. It then creates a child bean with its own template and a "content" property, and
 * adds that child to this bean's collection.
 */
package org.evderio.beans.example.helloWorld;

import rallerix.bean.Property;
import rallerix.bean.EvdeRio;
import rallerix.bean.Template;
import rallerix.beanInfo.EvdeRioInfo;

public class WScriptHelloWorld extends EvdeRio {
	/**
	 * Since no info is passed in, the child bean gets whatever getEvdeRioInfo() returns for an
	 * instance made this way.
	 */
	public WScriptHelloWorld() {
		generateContent();
	}

	public WScriptHelloWorld(final EvdeRioInfo sbInfo) {
		super(sbInfo);
		generateContent();
	}

	private void generateContent() {

		getAttributes().setID("WScriptHelloWorld");
		getAttributes().setPackage("org.evderio.beans.example.helloWorld_1.0.0");

		// The flags are stored as strings: FALSE gives "false" here, and TRUE below gives "true".
		getAttributes().setReadOnly(Boolean.FALSE.toString());

		getAttributes().setRender(Boolean.TRUE.toString());

		// This one variable is reused later for the child bean's template.
		Template sb_template = null;
		sb_template = new Template();
		sb_template.getAttributes().setPerm("W");
		sb_template.getAttributes().setType("inline");
		sb_template.setValue("wscript.echo \"<span id=\"#sb_0\"/>\"");

		getTemplates().addTemplate(sb_template);

		// The child bean receives this bean's EvdeRioInfo, so both beans share whatever info
		// the constructor set up.
		final EvdeRio evdeRio = new EvdeRio(this.getEvdeRioInfo());
		evdeRio.getAttributes().setID("TextHelloWorld");
		evdeRio.getAttributes().setPackage("org.evderio.beans.example.helloWorld_1.0.0");

		evdeRio.getAttributes().setReadOnly(Boolean.FALSE.toString());

		evdeRio.getAttributes().setRender(Boolean.TRUE.toString());

		sb_template = new Template();
		sb_template.getAttributes().setPerm("W");
		sb_template.getAttributes().setType("inline");
		sb_template.setValue("<span id=\"#sp_content\"/>");

		evdeRio.getTemplates().addTemplate(sb_template);

		Property sb_property = null;

		sb_property = new Property();
		sb_property.getAttributes().setName("content");
		sb_property.setValue("hello world");

		evdeRio.getProperties().addProperty(sb_property);

		// The child is added only after its template and property are set.
		getRallerixBeans().addEvdeRio(evdeRio);
	}
}
