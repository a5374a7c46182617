/*
 * render runs a fixed sequence: the before-data hook, loadData, then the powder checks that can
 * rewrite the bean's readOnly and render attributes. Only if render is then "true" does it go on
 * to template selection and property substitution, with hooks between the steps. The work area is
 * the only rendering state: loadTemplate fills it from the chosen template, loadProperties
 * rewrites it, and getContent returns it. The template chosen is R when read-only, otherwise a C
 * template matched by hint, otherwise W.
 */
package rallerix.bean;

import rallerix.bean.attributes.AttrProperty;
import rallerix.bean.exception.TemplateNotFoundException;
import rallerix.bean.powder.PowderBase;
import rallerix.beanInfo.EvdeRioInfo;
import rallerix.system.replacer.PropertyReplacer;

/**
 * Default bean processor that renders one bean into its work area. EvdeRio creates it by class
 * name, so subclasses need a public no-arg constructor. They override loadData and the empty
 * process hooks.
 */
public class ProcDefault {
  private EvdeRio    m_bean;
  private EvdeRioInfo m_sbi;
  private String          m_strWorkArea;

  public ProcDefault() {
    super();
  }

  public ProcDefault(EvdeRio bean) {
    setEvdeRio(bean);
  }

  /**
   * Must be called before render. It copies the bean's info reference at this moment, so info set
   * on the bean afterwards is not seen here.
   */
  public void setEvdeRio(EvdeRio bean) {
    m_bean = bean;
    setEvdeRioInfo(bean.getEvdeRioInfo());
  }

  protected EvdeRio getEvdeRio() {
    return m_bean;
  }

  protected void setEvdeRioInfo(EvdeRioInfo sbi) {
    m_sbi = sbi;
  }

  protected EvdeRioInfo getEvdeRioInfo() {
    return m_sbi;
  }

  public void render() throws Exception {
    processBeforeLoadData();
    loadData();
    // Runs before the render check, so a visibility powder can turn rendering off for this pass.
    evaluateEditabilityVisibility();
    String strRender = getEvdeRio().getAttributes().getRender();
    // Boolean.valueOf is true only for "true" in any letter case. A null or any other value leaves
    // an empty work area and skips templates and properties.
    if (!Boolean.valueOf(strRender).booleanValue()) {
      setWorkArea("");
      return;
    }

    processBeforeLoadTemplate();
    loadTemplate();
    processBeforeLoadProperties();
    loadProperties();
    processAfterLoadProperties();
  }

  protected void evaluateEditabilityVisibility() throws Exception {
    EvdeRio bean = getEvdeRio();
    Properties properties = bean.getProperties();
    int intSize = properties.size();
    for (int i = 0; i < intSize; i++) {
      Property property = properties.getProperty(i);
      AttrProperty attr = property.getAttributes();
      String strPowderClass = attr.getClassPowder();
      String strName = attr.getName();

      // A powder runs only when a powder class is named and the property's value is "true". Its
      // output is stored as readOnly, which selectTemplate later reads with Boolean.valueOf.
      if (Property.ATTR_NAME_EDITABILITY.equals(strName) &&
          strPowderClass != null &&
          "true".equals(property.getValue())) {
        bean.getAttributes().setReadOnly(executePowderClass(property,
            strPowderClass));
      }

      if (Property.ATTR_NAME_VISIBILITY.equals(strName) &&
          strPowderClass != null &&
          "true".equals(property.getValue())) {
        // The powder output becomes the render attribute, which render checks right after this
        // method returns.
        bean.getAttributes().setRender(executePowderClass(property,
            strPowderClass));
      }
    }
  }

  protected void processBeforeLoadData() throws Exception {}

  protected void processBeforeLoadTemplate() throws Exception {}

  protected void processBeforeLoadProperties() throws Exception {}

  protected void processAfterLoadProperties() throws Exception {}

  protected void loadData() throws Exception {}

  protected void loadTemplate() throws Exception {
    Template template = null;
    template = selectTemplate();
    setWorkArea(template.getContent());
  }

  protected Template selectTemplate() throws TemplateNotFoundException {
    Template result = null;
    String strReadOnly = getEvdeRio().getAttributes().getReadOnly();
    // A read-only bean requires an R template. getTemplate throws TemplateNotFoundException when
    // there is none; there is no fallback to W.
    if (Boolean.valueOf(strReadOnly).booleanValue()) {
      result = getEvdeRio().getTemplates().getTemplate("R");
    }
    else {
      result = selectTemplateWriteOrChange();
    }
    return result;
  }

  protected Template selectTemplateWriteOrChange() throws
      TemplateNotFoundException {
    Template result = null;
    Properties props = getEvdeRio().getProperties();
    String strPerm = null;
    String strHint = null;

    // If a name appears more than once, the last such property sets the perm or hint.
    int size = props.size();
    for (int i = 0; i < size; i++) {
      Property prop = props.getProperty(i);
      String strPropName = prop.getAttributes().getName();
      if (Property.ATTR_NAME_TEMPLATE_PERM.equals(strPropName)) {
        strPerm = prop.getValue();
      }
      if (Property.ATTR_NAME_TEMPLATE_HINT.equals(strPropName)) {
        strHint = prop.getValue();
      }
    }

    // Example: templatePerm "C" with templateHint "x" picks the C template whose hint is x. If
    // none matches, the two-argument getTemplate returns null and W is used.
    if (strHint != null && "C".equals(strPerm)) {
      result = getEvdeRio().getTemplates().getTemplate(strPerm, strHint);
    }

    if (result == null) {
      try {
        result = getEvdeRio().getTemplates().getTemplate("W");
      }
      catch (TemplateNotFoundException e) {
        throw new TemplateNotFoundException("The bean ID = [" +
                                            getEvdeRio().getAttributes().
                                            getID() +
                                            "] does not define perm W template.");
      }
    }
    return result;
  }

  protected void loadProperties() throws Exception {
    PropertyReplacer replacer = new PropertyReplacer();
    EvdeRio bean = getEvdeRio();
    Properties properties = bean.getProperties();
    int intSize = properties.size();
    for (int i = 0; i < intSize; i++) {
      String strValue = "";
      Property property = properties.getProperty(i);
      AttrProperty attr = property.getAttributes();
      String strPowderClass = attr.getClassPowder();
      String strName = attr.getName();

      // These two were consumed by evaluateEditabilityVisibility and are never substituted as
      // tags.
      if (Property.ATTR_NAME_EDITABILITY.equals(strName) ||
          Property.ATTR_NAME_VISIBILITY.equals(strName)) {
        continue;
      }

      // Example: a property named title with value "true" and a powder class puts the powder's
      // output into tag title. Without a powder class, tag title gets the literal value.
      if (strPowderClass != null &&
          "true".equals(property.getValue())) {
        strValue = executePowderClass(property, strPowderClass);
      }
      else {
        strValue = property.getValue();
      }

      String strTag = attr.getName();
      replacer.addPair(strTag, strValue.trim());
    }
    // Substitution runs whenever the bean has any properties, even if every one was skipped above.
    if (intSize > 0) {
      setWorkArea(replacer.execute(getWorkArea()));
    }
  }

  /**
   * Creates a new powder per call, gives it the property and this processor's bean, and returns
   * its content. A null class name yields an empty string.
   */
  protected String executePowderClass(Property property, String strPowderClass) throws
      Exception {
    String strResult = "";
    if (strPowderClass == null) {
      return strResult;
    }

    Class javaClass = Class.forName(strPowderClass);
    PowderBase powder = (PowderBase) javaClass.newInstance();
    powder.setProperty(property);
    powder.setEvdeRio(getEvdeRio());
    powder.execute();
    strResult = powder.getContent();

    return strResult;
  }

  protected void setWorkArea(String strValue) {
    m_strWorkArea = strValue;
  }

  protected String getWorkArea() {
    return m_strWorkArea;
  }

  public String getContent() {
    return getWorkArea();
  }
}
