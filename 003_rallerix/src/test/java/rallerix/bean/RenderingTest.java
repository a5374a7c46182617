/*
 * Tests how a bean built from its descriptor picks a template and fills its spans: sb_N takes the
 * Nth child's output, sp_name a property, and sg_name a global value from the bean info. Powders
 * attached to properties can also change the output. Each test writes descriptors under a fresh
 * temporary root through TestRoot. It then either generates the bean in this JVM and calls
 * getContent, or runs SBPSimple in a new JVM and reads the file that program writes.
 */
package rallerix.bean;

import static org.junit.Assert.assertEquals;
import static rallerix.TestRoot.span;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rallerix.TestRoot;
import rallerix.bean.powder.PowderBase;
import rallerix.beanInfo.EvdeRioInfo;
import rallerix.beanInfo.ResourceLocation;
import rallerix.util.FileMgr;

public class RenderingTest {
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	private TestRoot m_root;

	/** A powder, as a user writes one: it answers its param1. */
	public static class Answer extends PowderBase {
		/**
		 * The property's own text ("true" in the tests) is not what appears; param1 is put in its
		 * place.
		 */
		public void execute() {
			setContent(getProperty().getAttributes().getParam1());
		}
	}

	/** A powder that renders a bean of its own. */
	public static class Inner extends PowderBase {
		/**
		 * Renders a whole second bean inside a powder, to check that a nested getContent call
		 * works while the outer bean is rendering.
		 */
		public void execute() throws Exception {
			EvdeRio bean = new EvdeRio(new EvdeRioInfo());
			bean.getAttributes().setRender("true");
			Template template = new Template();
			template.setValue("inner");
			bean.getTemplates().addTemplate(template);
			setContent(bean.getContent());
		}
	}

	/** The empty template element adds no template. */
	private static final String TEMPLATES = "<templates><template perm='W'>write</template><template perm='C' hint='e'/>"
			+ "<template perm='R'>read</template><template perm='C' hint='h'>change</template></templates>";

	/**
	 * Spliced into property elements to attach the Answer powder.
	 */
	private static final String ANSWER = "class='" + Answer.class.getName() + "'";

	@Before
	public void setUp() {
		// A new root in the rule's folder for each test, so descriptors from one test never reach
		// another.
		m_root = new TestRoot(m_folder.getRoot().getAbsolutePath());
	}

	/**
	 * The descriptor file name and the name given to generate must match.
	 */
	private String render(String strBeanName, String strXml) throws Exception {
		m_root.descriptor(strBeanName, strXml);
		return m_root.generate(strBeanName).getContent();
	}

	@Test
	public void processesABeanIntoTheAppsFolder() throws Exception {
		// Traced: the property text " Hi " comes out trimmed as "Hi", sb_0 and sb_1 take children
		// a and b, and sb_2 has no third child, so it renders empty.
		m_root.descriptor("Page", "<bean id='Page' package='demo_1.0.0'>"
				+ "<templates><template type='inline'><![CDATA[<h1>" + span("sp_title") + "</h1>["
				+ span("sb_0") + "][" + span("sb_1") + "]" + span("sb_2") + "]]></template></templates>"
				+ "<properties><property name='title'> Hi </property></properties><beans>"
				+ "<bean id='a'><templates><template>a</template></templates></bean>"
				+ "<bean id='b'><templates><template>b</template></templates></bean></beans></bean>");
		// SBPSimple writes under apps/demo/ plus the destination setting; the test makes the
		// folder first, and its name is not ASCII.
		File out = new File(m_folder.getRoot(), "apps/demo/出力");
		out.mkdirs();

		// The extra settings lines give the destination and the extension, so the descriptor
		// "Page.xml" comes out as "Page.html".
		m_root.run(new String[] {"rallerix.bin.SBPSimple", m_root.settings("destination=出力\nfileExtension=html"), "Page.xml"});

		assertEquals("<h1>Hi</h1>[a][b]\n", FileMgr.getContent(new File(out, "Page.html").getPath()));
	}

	@Test
	public void choosesTheTemplateByReadOnlyTemplatePermAndRender() throws Exception {
		// Traced: with no readOnly the W template is used, and readOnly picks R. templatePerm C
		// with hint h picks the C template hinted h. A hint with no matching C template falls back
		// to W, and render='false' gives an empty string.
		assertEquals("write", render("W", "<bean id='W'>" + TEMPLATES + "</bean>"));
		assertEquals("read", render("R", "<bean id='R' readOnly='true'>" + TEMPLATES + "</bean>"));
		assertEquals("change", render("C", "<bean id='C'>" + TEMPLATES + "<properties>"
				+ "<property name='templatePerm'>C</property><property name='templateHint'>h</property>"
				+ "</properties></bean>"));
		assertEquals("write", render("OtherHint", "<bean id='OtherHint'>" + TEMPLATES + "<properties>"
				+ "<property name='templatePerm'>C</property><property name='templateHint'>x</property>"
				+ "</properties></bean>"));
		assertEquals("", render("Hidden", "<bean id='Hidden' render='false'>" + TEMPLATES + "</bean>"));

		m_root.descriptor("Form", "<bean id='Form'><templates><template perm='R'><![CDATA[" + span("sb_0")
				+ "]]></template></templates><beans><bean id='field'>" + TEMPLATES + "</bean></beans></bean>");
		// readOnly is set on the parent only after generation, yet the child field still renders
		// its R template through sb_0.
		EvdeRio form = m_root.generate("Form");
		form.setReadOnly(true);
		assertEquals("read", form.getContent());
	}

	@Test
	public void appliesPowders() throws Exception {
		// An editability powder answering true makes the bean read only, and a visibility powder
		// answering false hides it entirely.
		assertEquals("read", render("Locked", "<bean id='Locked'>" + TEMPLATES + "<properties>"
				+ "<property name='editability' " + ANSWER + " param1='true'>true</property></properties></bean>"));
		assertEquals("", render("Gone", "<bean id='Gone'>" + TEMPLATES + "<properties>"
				+ "<property name='visibility' " + ANSWER + " param1='false'>true</property></properties></bean>"));
		assertEquals("from powder", render("Filled", "<bean id='Filled'><templates><template><![CDATA["
				+ span("sp_x") + "]]></template></templates><properties>"
				+ "<property name='x' " + ANSWER + " param1='from powder'>true</property></properties></bean>"));
		assertEquals("inner", render("Nested", "<bean id='Nested'><templates><template><![CDATA["
				+ span("sp_x") + "]]></template></templates><properties>"
				+ "<property name='x' class='" + Inner.class.getName() + "'>true</property></properties></bean>"));
	}

	@Test
	public void appliesGlobalReplacementsFromTheBeanInfo() throws Exception {
		m_root.descriptor("Site", "<bean id='Site'><templates><template><![CDATA[" + span("sg_host")
				+ "/" + span("sb_0") + "]]></template></templates><beans><bean id='a'><templates>"
				+ "<template><![CDATA[" + span("sg_host") + "]]></template></templates></bean></beans></bean>");
		// The global is set on the bean info after generation, and the same value fills sg_host in
		// both the parent and its child.
		EvdeRio bean = m_root.generate("Site");
		ResourceLocation rl = new ResourceLocation();
		rl.setValue("/rallerix/bean/replace/global/host");
		bean.getEvdeRioInfo().setAttribute(rl, "example.org");

		assertEquals("example.org/example.org", bean.getContent());
	}
}
