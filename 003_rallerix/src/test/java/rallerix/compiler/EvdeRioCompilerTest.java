/*
 * Tests the compiler from command parameters through to running the classes it writes. compile
 * follows the compiler's main: parameters fill a config, the context is built from the config,
 * validation runs against the context, and then either one bean (-b) or every descriptor is
 * compiled. Output is checked by running rallerix.bin.Show on a generated class in a new JVM.
 * Other tests check which exception each bad setting or descriptor raises.
 */
package rallerix.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rallerix.TestRoot;
import rallerix.bean.attributes.attribute.exception.AttrValidationException;
import rallerix.bean.attributes.attribute.exception.AttributeNotSetException;
import rallerix.compiler.exception.BinPropertyNotSetException;
import rallerix.compiler.exception.EvdeRioCompilerConfigurationFileNotFoundException;
import rallerix.compiler.exception.EvdeRioDescriptorFileNotFoundException;
import rallerix.compiler.exception.IllegalCommandParameterException;
import rallerix.compiler.exception.SAXException;
import rallerix.system.Context;
import rallerix.system.ContextInitializer;
import rallerix.util.FileMgr;

public class EvdeRioCompilerTest {
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder(new File("target"));

	/**
	 * One file template for the page and one for its child note, so a template class is generated
	 * for each.
	 */
	private static final String PAGE = "<bean id='Page' package='demo_1.0.0'><templates>"
			+ "<template type='file'>layout.html</template></templates>"
			+ "<properties><property name='title'>Hi</property></properties><beans><bean id='note'>"
			+ "<templates><template type='file'>note.txt</template></templates></bean></beans></bean>";

	/** Runs the compiler as its main does, after the settings are read. */
	private boolean compile(String[] params) throws Exception {
		CompilerConfigMgr ccm = new CompilerConfigMgr();
		CompilerConfig config = new CompilerConfig();
		// The parameters must be read before the context can be built from the config, and
		// validate needs the built context.
		ccm.populate(params, config);
		Context context = ContextInitializer.createContext(config);
		ccm.validate(context);
		EvdeRioCompiler compiler = new EvdeRioCompiler(context);
		// With no -b the bean name stays null and every descriptor is compiled; both paths return
		// whether compilation succeeded.
		return (config.getBeanName() == null) ? compiler.executeAll() : compiler.execute();
	}

	private String show(TestRoot root, String strClass) throws Exception {
		// trim strips the line end that the printed output carries.
		return root.run(new String[] {"rallerix.bin.Show", strClass}).trim();
	}

	private TestRoot absoluteRoot() {
		return new TestRoot(m_folder.getRoot().getAbsolutePath());
	}

	/** The file templates of PAGE; the page's one holds a backslash. */
	private void writeTemplates(TestRoot root) throws Exception {
		// The Java "\\" is a single backslash in the file; the expected output keeps it as one, so
		// it must pass through the generated source unchanged.
		root.write("src/template/layout.html", "<p>" + TestRoot.span("sp_title") + "\\" + TestRoot.span("sb_0") + "</p>\n");
		root.write("src/template/note.txt", "N\n");
	}

	@Test
	public void compilesOneBeanWithItsTemplateClassUnderARelativeRoot() throws Exception {
		TestRoot root = new TestRoot("target/" + m_folder.getRoot().getName());
		writeTemplates(root);
		// The text in src/javadoc/Page.txt is expected inside the generated Page.java.
		root.write("src/javadoc/Page.txt", "/** The page. */\n");
		root.descriptor("Page", PAGE);

		assertTrue(compile(new String[] {"-c", root.settings(""), "-b", "Page"}));

		assertTrue(FileMgr.getContent(root.file("src/demo/Page.java").getPath()).contains("/** The page. */"));
		// By default file templates are compiled: layout.html becomes demo.template.Layout and
		// note.txt becomes Note, each with a class file.
		assertTrue(root.file("src/demo/template/Layout.java").exists());
		assertTrue(root.file("classes/demo/template/Layout.class").exists());
		assertTrue(root.file("classes/demo/template/Note.class").exists());
		// Traced: sp_title takes "Hi" and sb_0 takes the note's "N", with the backslash between
		// them.
		assertEquals("<p>Hi\\N</p>", show(root, "demo.Page"));
	}

	@Test
	public void keepsFileTemplatesAsFilesWhenTemplateCompilationIsOff() throws Exception {
		TestRoot root = absoluteRoot();
		writeTemplates(root);
		root.descriptor("Page", PAGE);
		// A type other than class or inline is read as a file.
		root.descriptor("Text", "<bean id='Text' package='demo_1.0.0'><templates><template type='text'>"
				+ root.file("src/template/note.txt").getPath() + "</template></templates></bean>");

		// "-t false" turns template compilation off; no template package is written, yet both
		// beans print the same text from the template files.
		assertTrue(compile(new String[] {"-c", root.settings(""), "-b", "Page", "-t", "false"}));
		assertTrue(compile(new String[] {"-c", root.settings(""), "-b", "Text", "-t", "false"}));

		assertFalse(root.file("src/demo/template").exists());
		assertEquals("<p>Hi\\N</p>", show(root, "demo.Page"));
		assertEquals("N", show(root, "demo.Text"));
	}

	@Test
	public void compilesEveryBeanAndFailsWhenOneFails() throws Exception {
		TestRoot root = absoluteRoot();
		root.descriptor("A", "<bean id='A' package='demo_1.0.0'><templates><template>a\\</template></templates></bean>");
		root.descriptor("Broken", "<bean package='demo_1.0.0'><templates><template>b</template></templates></bean>");
		root.descriptor("C", "<bean id='C' package='demo_1.0.0'><templates><template>c</template></templates></bean>");

		// The descriptor with no id fails, so the run returns false, but A and C are still
		// compiled and runnable.
		assertFalse(compile(new String[] {"-c", root.settings("")}));

		assertEquals("a\\", show(root, "demo.A"));
		assertEquals("c", show(root, "demo.C"));
	}

	@Test
	public void rejectsWrongSettings() throws Exception {
		final TestRoot root = absoluteRoot();
		// Without -c the parameters are rejected, a settings path that does not exist is reported
		// as missing, and a bin line that points to no folder replaces the valid one written
		// before it and is rejected.
		assertThrows(IllegalCommandParameterException.class,
				() -> compile(new String[] {"-b", "Page"}));
		assertThrows(EvdeRioCompilerConfigurationFileNotFoundException.class,
				() -> compile(new String[] {"-c", root.file("missing.properties").getPath()}));
		assertThrows(BinPropertyNotSetException.class,
				() -> compile(new String[] {"-c", root.settings("bin=" + root.file("noBin").getPath())}));
	}

	@Test
	public void rejectsWrongDescriptors() throws Exception {
		TestRoot root = absoluteRoot();
		root.descriptor("NoId", "<bean package='demo_1.0.0'/>");
		root.descriptor("First", "<bean id='First' package='demo_1.0.0' override='x'/>");
		root.descriptor("Child", "<bean id='Child' package='demo_1.0.0'><beans>"
				+ "<bean id='c' override='x'/></beans></bean>");
		root.descriptor("Malformed", "<bean id='Malformed'>");
		root.descriptor("Other", "<bean id='Other' package='other_1.0.0'>"
				+ "<templates><template>o</template></templates></bean>");
		String strSettings = root.settings("");

		// Rejected in turn: a bean with no id, override on the top bean, override on a child of a
		// bean that extends nothing, a descriptor that is not there, unclosed XML, and a package
		// other than the settings' project.
		assertThrows(AttrValidationException.class, () -> compile(new String[] {"-c", strSettings, "-b", "NoId"}));
		assertThrows(AttrValidationException.class, () -> compile(new String[] {"-c", strSettings, "-b", "First"}));
		assertThrows(AttrValidationException.class, () -> compile(new String[] {"-c", strSettings, "-b", "Child"}));
		assertThrows(EvdeRioDescriptorFileNotFoundException.class,
				() -> compile(new String[] {"-c", strSettings, "-b", "Missing"}));
		assertThrows(SAXException.class, () -> compile(new String[] {"-c", strSettings, "-b", "Malformed"}));
		assertThrows(AttributeNotSetException.class, () -> compile(new String[] {"-c", strSettings, "-b", "Other"}));
	}
}
