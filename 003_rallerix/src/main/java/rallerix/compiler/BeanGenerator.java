package rallerix.compiler;

import java.util.logging.Logger;

import rallerix.bean.BeanDescriptor;
import rallerix.bean.BeanDescriptors;
import rallerix.bean.EvdeRio;
import rallerix.bean.RallerixBeans;
import rallerix.bean.attributes.AttrBeanDescriptor;
import rallerix.bean.attributes.attribute.ExtendAttribute;
import rallerix.bean.attributes.attribute.exception.AttrValidationException;
import rallerix.bean.attributes.attribute.exception.AttributeNotSetException;
import rallerix.bean.attributes.validator.ValBeanDescriptor;
import rallerix.resourceDef.RdfRallerixDirectoryService;
import rallerix.system.Context;
import rallerix.system.ContextAccessor;

/**
 * Class to generate bean based on a bean descriptor.
 * 
 */
public class BeanGenerator extends ContextAccessor {

	/**
	 * Constructor.
	 * 
	 */
	public BeanGenerator(Context context) {
		super(context);
	}

	/**
	 * Generate bean based on a bean descriptor.
	 * 
	 * @param descriptor
	 *            bean descriptor.
	 */
	public void populate(RallerixBeans beans, EvdeRio bean,
			BeanDescriptor descriptor) throws Exception {
		// The bean is populated first, then each child descriptor into the bean's own
		// RallerixBeans. Children therefore resolve override, delete and replace IDs against their
		// siblings populated earlier.
		populate(beans, bean, descriptor.getAttributes(), descriptor);
		int intSize = descriptor.getBeanDescriptors().size();
		for (int i = 0; i < intSize; i++) {
			EvdeRio child = new EvdeRio();
			populate(bean.getRallerixBeans(), child, descriptor
					.getBeanDescriptors().getBeanDescriptor(i));
		}
	}

	/**
	 * Populate a bean based on a bean descriptor.
	 * 
	 */
	protected void populate(RallerixBeans beans, EvdeRio bean,
			AttrBeanDescriptor attr, BeanDescriptor descriptor)
			throws Exception {
		BeanDescriptors beanDescriptors = descriptor.getBeanDescriptors();

		ValBeanDescriptor validator = new ValBeanDescriptor(getContext());

		// Validate attributes of the bean descriptor.
		if (beans == null)
			validator.validateFirstBean(attr, beanDescriptors);
		else
			validator.validateBean(attr, beanDescriptors);

		// Every validation error is logged before the throw, so one run reports all problems.
		if (validator.existErrors()) {
			int intSize = validator.getErrors().size();
			Logger logger = (Logger) getContext().get("logger");
			for (int i = 0; i < intSize; i++) {
				logger.severe((String) validator.getErrors().get(i));
			}
			throw new AttrValidationException(
					"Bean descriptor attributes have error(s).");
		}

		// Creating ID and copying other attributes.
		if (attr.getExtend() != null) {
			processExtend(beans, bean, attr, descriptor);
		} else if (attr.getOverride() != null) {
			processOverride(beans, bean, attr, descriptor);
		} else if (attr.getDelete() != null) {
			processDelete(beans, bean, attr, descriptor);
		} else if (attr.getReplace() != null) {
			processReplace(beans, bean, attr, descriptor);
		} else {
			processDefault(beans, bean, attr, descriptor);
		}
	}

	protected void processOverride(RallerixBeans beans, EvdeRio bean,
			AttrBeanDescriptor attr, BeanDescriptor descriptor)
			throws Exception {
		// Get original bean.
		String strID = attr.getOverride();
		// The target is searched among the beans already populated in this collection, so it must
		// come before this descriptor.
		EvdeRio targetBean = beans.findBean(strID);

		// Remove override attribute
		descriptor.getAttributes().setOverride(null);

		// With beans null, the children land in bean's own collection, and they are merged into
		// the target further down.
		populate(null, bean, descriptor);

		// The target is changed in place; bean itself is never added to beans.
		targetBean.getAttributes().copyAttributes(attr);
		targetBean.getTemplates().extend(descriptor.getTemplates());
		targetBean.getProperties().extend(descriptor.getProperties());
		targetBean.getRallerixBeans().extend(bean.getRallerixBeans());
	}

	protected void processDelete(RallerixBeans beans, EvdeRio bean,
			AttrBeanDescriptor attr, BeanDescriptor descriptor) {
		// Get ID of the bean to delete.
		String strID = attr.getDelete();

		beans.delete(strID);
	}

	/** ID="XXXX" replace="YYYY" with="ZZZZ" */
	protected void processReplace(RallerixBeans beans, EvdeRio bean,
			AttrBeanDescriptor attr, BeanDescriptor descriptor)
			throws Exception {
		// Get ID of the bean to replace.
		String strID = attr.getReplace();

		// Remove replace attribute
		descriptor.getAttributes().setReplace(null);

		// Check and set with attribute
		String strWith = attr.getWith();
		if (strWith == null) {
			throw new AttributeNotSetException(
					"The with attribute is not set for the ID = [" + strID
							+ "]");
		} else {
			// Set extend attribute to descriptor.getAttributes().
			descriptor.getAttributes().setExtend(strWith);
		}

		// Example: replace="YYYY" with="ZZZZ" builds a bean extending ZZZZ, which then takes the
		// place of YYYY.
		populate(null, bean, descriptor);

		beans.replace(strID, bean);
	}

	protected void processDefault(RallerixBeans beans, EvdeRio bean,
			AttrBeanDescriptor attr, BeanDescriptor descriptor)
			throws Exception {
		bean.getAttributes().copyAttributes(attr);
		bean.getTemplates().copy(descriptor.getTemplates());
		bean.getProperties().copy(descriptor.getProperties());
		// A top-level bean is not added to any collection.
		if (beans != null)
			beans.addEvdeRio(bean);
	}

	protected void processExtend(RallerixBeans beans, EvdeRio bean,
			AttrBeanDescriptor attr, BeanDescriptor descriptor)
			throws Exception {
		ExtendAttribute extendAttr = new ExtendAttribute(attr.getExtend());
		// extend names either a loadable class, which is instantiated and copied, or a bean whose
		// descriptor file is found through dirService and populated.
		if (extendAttr.classExist()) {
			// -- Instantiate class.
			EvdeRio newBean = (EvdeRio) extendAttr.instantiate();

			// Copy the newly instantiated bean to "bean".
			bean.copy(newBean);
			if (beans != null)
				beans.addEvdeRio(bean);
		} else {
			// Get bean descriptor.
			RdfRallerixDirectoryService dirService = (RdfRallerixDirectoryService) getContext()
					.get("dirService");
			String strDescriptorFileName = dirService
					.getBeanFileNameWithPath(extendAttr);
			BeanDescriptor newDescriptor = generateBeanDescriptor(strDescriptorFileName);

			// Populate a bean based on "newDescriptor".
			if (beans == null)
				populate(null, bean, newDescriptor);
			else
				populate(beans, bean, newDescriptor);
		}

		// copy others.
		bean.getAttributes().copyAttributes(attr);
		// The base is built first. This descriptor's templates and properties are then layered on
		// with extend, where processDefault uses copy.
		bean.getTemplates().extend(descriptor.getTemplates());
		bean.getProperties().extend(descriptor.getProperties());
	}

	/**
	 * Reads a descriptor file into a new BeanDescriptor using the shared context.
	 */
	protected BeanDescriptor generateBeanDescriptor(String strDescriptorFileName)
			throws Exception {
		BeanDescriptor descriptor = new BeanDescriptor();
		DescriptorReader reader = new DescriptorReader(getContext());

		// Populate bean descriptors.
		reader.populate(descriptor, strDescriptorFileName);

		return descriptor;
	}

	/**
	 * Manual run against a sample project at fixed local paths.
	 */
	public static void main(String[] argv) throws Exception {
		Context context = new Context();

		CompilerConfig config = new CompilerConfig();
		config.setRallerixPath("d:/rallerix");
		config.setProjectName("rallerix.beans.test_0.0.1");
		config.setBeanName("Test_extend_root");

		RdfRallerixDirectoryService dirService = new RdfRallerixDirectoryService();
		dirService.init(config);

		context.put("config", config);
		context.put("dirService", dirService);

		BeanDescriptor descriptor = new BeanDescriptor();
		// Load bean info.
		DescriptorReader dm = new DescriptorReader(context);
		dm
				.populate(
						descriptor,
						"d:/rallerix/beans/rallerix.beans.test_0.0.1/src/descriptor/Test_extend_root.xml");

		BeanGenerator gen = new BeanGenerator(context);

		EvdeRio bean = new EvdeRio();
		gen.populate(null, bean, descriptor);
		System.out.println("done.");
	}
}
