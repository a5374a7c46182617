/*
 * Tests that a processor class named as a bean's class fills the bean's template from its
 * children's "name" properties. Each test builds the bean in memory with an inline template
 * holding sb_N spans and one child per name, then compares getContent with the expected SQL. The
 * primary key processor puts the first name as the table and joins the rest with ", ". The foreign
 * key processor puts the names, in order, as the referenced table, the field and the table.
 */
package example.rallerix.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import rallerix.bean.EvdeRio;
import rallerix.bean.Property;
import rallerix.bean.Template;
import rallerix.beanInfo.EvdeRioInfo;

public class ProcessorsTest {

	/**
	 * An inline template, whose value is the template text itself and may hold span markers.
	 */
	private static Template template(String strValue) {
		Template template = new Template();
		template.getAttributes().setType("inline");
		template.setValue(strValue);
		return template;
	}

	/**
	 * A bean run by the processor, with one child for each name; each child renders "-", so only
	 * the processor puts the names in.
	 */
	private static EvdeRio bean(Class processor, String strTemplate, String[] names) {
		EvdeRio bean = new EvdeRio(new EvdeRioInfo());
		// The processor is given by its class name, as a descriptor's class attribute would give
		// it.
		bean.getAttributes().setClassBean(processor.getName());
		bean.getAttributes().setRender("true");
		bean.getTemplates().addTemplate(template(strTemplate));
		for (int i = 0; i < names.length; i++) {
			EvdeRio child = new EvdeRio();
			child.getAttributes().setRender("true");
			child.getTemplates().addTemplate(template("-"));
			Property property = new Property();
			property.getAttributes().setName("name");
			property.setValue(names[i]);
			child.getProperties().addProperty(property);
			bean.getRallerixBeans().addEvdeRio(child);
		}
		return bean;
	}

	@Test
	public void primaryKeyNamesTheTableAndItsFields() throws Exception {
		// Traced: sb_0 gets "orders" and sb_1 gets "id, code", the two remaining names joined with
		// ", ".
		EvdeRio bean = bean(ProcPrimaryKey.class, "ALTER TABLE <span id=\"#sb_0\"/> ADD PRIMARY KEY (<span id=\"#sb_1\"/>);",
				new String[] {"orders", "id", "code"});

		assertEquals("ALTER TABLE orders ADD PRIMARY KEY (id, code);", bean.getContent());
	}

	@Test
	public void foreignKeyNamesTheReferencedTableTheFieldAndTheTable() throws Exception {
		// Traced: sb_0 gets "customers", sb_1 gets "customer_id" and sb_2 gets "orders", so the
		// template can place them in any order.
		EvdeRio bean = bean(ProcForeignKey.class, "ALTER TABLE <span id=\"#sb_2\"/> ADD FOREIGN KEY (<span id=\"#sb_1\"/>)"
				+ " REFERENCES <span id=\"#sb_0\"/>;", new String[] {"customers", "customer_id", "orders"});

		assertEquals("ALTER TABLE orders ADD FOREIGN KEY (customer_id) REFERENCES customers;", bean.getContent());
	}
}
