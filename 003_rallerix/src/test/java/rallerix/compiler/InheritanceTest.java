/*
 * Tests extend, which builds a bean on top of another descriptor or a compiled EvdeRio subclass,
 * and the override, delete and replace attributes that act on the base's children. setUp writes
 * Base, which has a property p and three children, and Other, which has one template. Each test
 * then writes Page and renders it through TestRoot.generate.
 */
package rallerix.compiler;

import static org.junit.Assert.assertEquals;
import static rallerix.TestRoot.span;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rallerix.TestRoot;
import rallerix.bean.EvdeRio;
import rallerix.bean.Template;

public class InheritanceTest {
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	private TestRoot m_root;

	/** A compiled bean class, as EvdeRioCompiler writes one. */
	public static class Greeting extends EvdeRio {
		/**
		 * Sets the id, render flag and one inline template in its constructor.
		 */
		public Greeting() {
			getAttributes().setID("greeting");
			getAttributes().setRender("true");
			Template template = new Template();
			template.getAttributes().setType("inline");
			template.setValue("hello");
			getTemplates().addTemplate(template);
		}
	}

	private static final String GREETING = "extend='" + Greeting.class.getName() + "'";

	@Before
	public void setUp() throws Exception {
		m_root = new TestRoot(m_folder.getRoot().getAbsolutePath());
		// Base renders "(" then p, then its three children separated by "|", then ")".
		m_root.descriptor("Base", "<bean id='Base' package='demo_1.0.0'><templates><template><![CDATA[("
				+ span("sp_p") + span("sb_0") + "|" + span("sb_1") + "|" + span("sb_2") + ")]]></template>"
				+ "</templates><properties><property name='p'>base</property></properties><beans>"
				+ "<bean id='a'><templates><template>A</template></templates></bean>"
				+ "<bean id='b'><templates><template>B</template></templates></bean>"
				+ "<bean id='c'><templates><template>C</template></templates></bean></beans></bean>");
		m_root.descriptor("Other", "<bean id='Other' package='demo_1.0.0'>"
				+ "<templates><template>O</template></templates></bean>");
	}

	private String render(String strXml) throws Exception {
		m_root.descriptor("Page", strXml);
		return m_root.generate("Page").getContent();
	}

	@Test
	public void extendsADescriptorWithItsBaseTemplate() throws Exception {
		// st_base takes the base's rendered template; Page's own p ("sub") is used inside it in
		// place of the base's "base".
		assertEquals("[(subA|B|C)]", render("<bean id='Page' extend='demo.Base'><templates><template>"
				+ "<![CDATA[[" + span("st_base") + "]]]></template></templates>"
				+ "<properties><property name='p'>sub</property></properties></bean>"));

		m_root.write("src/template/sub.txt", "<" + span("st_base") + ">\n");
		// With no p of its own, the base value "base" stays, and the file's trailing newline is
		// kept.
		assertEquals("<(baseA|B|C)>\n", render("<bean id='Page' extend='demo.Base'><templates><template type='text'>"
				+ m_root.file("src/template/sub.txt").getPath() + "</template></templates></bean>"));
	}

	@Test
	public void extendsTheLatestVersionOfTheNamedProject() throws Exception {
		String[] projects = {"lib_1.9", "lib_1.10", "xlib_2.0", "library_3.0"};
		for (int i = 0; i < projects.length; i++) {
			// Projects are written beside demo_1.0.0 under the beans folder.
			m_root.write("../" + projects[i] + "/src/descriptor/Base.xml", "<bean id='Base' package='"
					+ projects[i] + "'><templates><template>" + projects[i] + "</template></templates></bean>");
		}

		// "lib" picks lib_1.10 over lib_1.9, comparing versions by number rather than as text;
		// xlib and library do not match the name.
		assertEquals("lib_1.10", render("<bean id='Page' extend='lib.Base'/>"));
	}

	@Test
	public void extendsACompiledClass() throws Exception {
		// Page defines no template, so Greeting's "hello" is used.
		assertEquals("hello", render("<bean id='Page' " + GREETING + "/>"));
	}

	@Test
	public void overridesDeletesAndReplacesTheBaseChildren() throws Exception {
		// Traced: a2 replaces a in slot 0 and x removes b, which moves the later children up. c2
		// stands in for c and renders Other's "O" in slot 1, so sb_2 is left empty.
		assertEquals("(baseA2|O|)", render("<bean id='Page' extend='demo.Base'><beans>"
				+ "<bean id='a2' override='a'><templates><template>A2</template></templates></bean>"
				+ "<bean id='x' delete='b'/><bean id='c2' replace='c' with='demo.Other'/></beans></bean>"));
	}

	@Test
	public void rendersAChildThatExtendsACompiledClass() throws Exception {
		// A child extending a compiled class renders through sb_0 like any other child.
		assertEquals("before|hello|after", render("<bean id='Page'><templates><template><![CDATA[before|"
				+ span("sb_0") + "|after]]></template></templates><beans>"
				+ "<bean id='kid' " + GREETING + "/></beans></bean>"));
	}
}
