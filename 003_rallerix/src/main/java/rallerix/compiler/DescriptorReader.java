/*
 * Parses one bean descriptor XML file into a BeanDescriptor and then rewrites its template paths.
 * populate clears the context's current entry and opens the file. It runs a SAX parser with
 * external entities and external DTD loading turned off, and HndBean fills the given descriptor.
 * Afterwards, every template of type file, in the descriptor and recursively in its nested
 * descriptors, gets the bean template directory for the top-level package prepended. That
 * directory comes from the dirService entry of the shared context.
 */
package rallerix.compiler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXParseException;

import rallerix.bean.BeanDescriptor;
import rallerix.bean.Template;
import rallerix.compiler.exception.SAXException;
import rallerix.compiler.exception.EvdeRioDescriptorFileNotFoundException;
import rallerix.compiler.handler.HndBean;
import rallerix.resourceDef.RdfRallerixDirectoryService;
import rallerix.system.Context;
import rallerix.system.ContextAccessor;

public class DescriptorReader extends ContextAccessor {

	
	public DescriptorReader(Context context) {
		super(context);
	}

	public void populate(BeanDescriptor descriptor, String strFileName)
		throws Exception
	{

		// Removed before each parse so that no entry left by an earlier populate call remains in
		// the shared context.
		getContext().remove("current");
		
		InputStream is = null;

		// A missing file becomes EvdeRioDescriptorFileNotFoundException, which
		// RallerixExceptionHandler logs as one line without a stack trace.
		try {
			is = new FileInputStream(strFileName);
		} catch(FileNotFoundException fnfe) {
			EvdeRioDescriptorFileNotFoundException notFound =
				new EvdeRioDescriptorFileNotFoundException("EvdeRio Descriptor File Name: [" + strFileName + "] not found.");

			throw notFound;
		}

		
		SAXParserFactory factory = SAXParserFactory.newInstance();

		factory.setNamespaceAware(false);
		// do not resolve external entities or DTDs
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

		SAXParser saxParser = factory.newSAXParser();
		// The handler writes into the caller's descriptor, so populate returns nothing and the
		// result is read from the argument.
		HndBean beanHandler = new HndBean(getContext());

		beanHandler.setBeanDescriptor(descriptor);
		try {
			// Only SAXParseException is converted, into the project's own SAXException imported
			// above, which RallerixExceptionHandler logs on one line. Other exceptions propagate
			// unchanged.
			saxParser.parse(is, beanHandler);
		} catch(SAXParseException spe) {
			
			throw new SAXException("The evderio = [" + strFileName + "] has a problem with its XML format.");
			
		
		} finally {
			// Closes the stream whether parsing succeeds or fails.
			is.close();
		}
		

		// Path rewriting needs the package attribute, so it can only run after parsing has filled
		// the descriptor.
		adjustTemplatePath(descriptor);
		



	} // populate
	

	protected void adjustTemplatePath(BeanDescriptor descriptor)
	{
		// The top-level package is used for all nested descriptors too; their own package
		// attributes are not consulted.
		String strPackage = descriptor.getAttributes().getPackage();
		adjustTemplatePathCore(strPackage, descriptor);
	}


	protected void adjustTemplatePathCore(String strPackage, BeanDescriptor descriptor)
	{

		Template temp;

		int i;
		int intSize = descriptor.getTemplates().size();
		for(i=0; i<intSize; i++) {
			temp = descriptor.getTemplates().getTemplate(i);

			// <template type="file" key="main">template/test1.html</template>
			String strType = temp.getAttributes().getType();

			// Only type file is rewritten; any other type, or a missing one, keeps its value.
			if ("file".equals(strType)) {
				addPath(strPackage, temp);
			}  else {
				// do nothing
			}
			

		}


		intSize = descriptor.getBeanDescriptors().size();
		BeanDescriptor desc;
		for(i=0; i<intSize; i++) {
			desc = descriptor.getBeanDescriptors().getBeanDescriptor(i);
			// Recurses into nested descriptors with the same package, as deep as the XML nests
			// them.
			adjustTemplatePathCore(strPackage, desc);
		}

	}


	protected void addPath (String strPackage, Template template) {
		RdfRallerixDirectoryService dirService =
			(RdfRallerixDirectoryService)getContext().get("dirService");
		

		String strPath = dirService.getBeanTemplatePath(strPackage);
		template.setValue(strPath + File.separator + template.getValue());

	}


	/**
	 * Manual check that parses one fixed descriptor file with an empty context.
	 */
	public static void main(String[] argv) throws Exception {

		Context context = new Context();
		BeanDescriptor descriptor = new BeanDescriptor();
		DescriptorReader dm = new DescriptorReader(context);

		dm.populate(descriptor, "d:/rallerix/beans/test_0.0.1/descriptor/test1.xml");


		System.out.println("done.");
	}

} // DescriptorReader
