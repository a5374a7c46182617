/*
 * Builds a bean's text output lazily and caches it in m_strContent. getContent calls getResult,
 * which runs render and then loadContent, and then applies global replacers. render creates a
 * processor by class name and renders this bean's template and properties. It then forces each
 * child's result, and loadContent merges those results into numbered tags. Once the content is
 * non-null, later calls return it unchanged. The two copy methods build a new tree from a bean or
 * from a descriptor, recursing through RallerixBeans.
 */
package rallerix.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import rallerix.bean.attributes.AttrBean;
import rallerix.beanInfo.EvdeRioInfo;
import rallerix.system.replacer.BeanReplacer;
import rallerix.system.replacer.GlobalReplacer;

public class EvdeRio extends BeanBase {
  public static final String DEFAULT_CLASS =
      "rallerix.bean.ProcDefault";

  private AttrBean        m_attributes;
  private EvdeRioInfo m_sbi;
  private RallerixBeans    m_beans;

  private ProcDefault     m_beanProcessor;
  private String          m_strContent;

  public EvdeRio() {
    m_attributes = new AttrBean();
    m_beans = new RallerixBeans();
  }

  public EvdeRio(EvdeRioInfo sbi) {
    this();
    setEvdeRioInfo(sbi);
  }

  public AttrBean getAttributes() {
    return m_attributes;
  }

  public void setEvdeRioInfo(EvdeRioInfo sbi) {
    m_sbi = sbi;
  }

  public EvdeRioInfo getEvdeRioInfo() {
    return m_sbi;
  }

  public RallerixBeans getRallerixBeans() {
    return m_beans;
  }

  protected void setBeanProcessor(ProcDefault proc) {
    m_beanProcessor = proc;
  }

  protected ProcDefault getBeanProcessor() {
    return m_beanProcessor;
  }

  public void copy(EvdeRio src) {
    getAttributes().copyAttributes(src.getAttributes());
    getTemplates().copy(src.getTemplates());
    getProperties().copy(src.getProperties());
    getRallerixBeans().copy(src.getRallerixBeans());
  }

  public void copy(BeanDescriptor src) {
    getAttributes().copyAttributes(src.getAttributes());
    getTemplates().copy(src.getTemplates());
    getProperties().copy(src.getProperties());
    getRallerixBeans().copy(src.getBeanDescriptors());
  }

  /**
   * Falls back to ProcDefault when no class attribute is set. The named class must extend
   * ProcDefault and have a public no-arg constructor, or the cast or newInstance throws.
   */
  protected void render() throws Exception {
    String strClass = getAttributes().getClassBean();
    if (strClass == null) {
      strClass = DEFAULT_CLASS;
    }

    Class javaClass = Class.forName(strClass);
    setBeanProcessor((ProcDefault)javaClass.newInstance());
    getBeanProcessor().setEvdeRio(this);
    getBeanProcessor().render();

    // call the result of child rallerix beans to build
    // EvdeRio.m_strContent field value
    RallerixBeans beans = getRallerixBeans();
    // Forcing each child's getResult here fills its cached content before loadContent reads it.
    int intSize = beans.size();
    for (int i = 0; i < intSize; i++) {
      EvdeRio bean = beans.getEvdeRio(i);
      bean.getResult();
    }

    // Once m_strContent is non-null, the getResult call at the end of loadContent returns it
    // without rendering again.
    setContent(getBeanProcessor().getContent());
  }

  /**
   * Pairs tag "0", "1", ... with each child's trimmed result, so two children give tags 0 and 1.
   * These pairs are applied to the processor output only when there is at least one child, while
   * the clearUnusedTag pass always runs.
   */
  protected void loadContent() throws Exception {
    BeanReplacer replacer = new BeanReplacer();
    RallerixBeans beans = getRallerixBeans();
    int intSize = beans.size();
    for (int i = 0; i < intSize; i++) {
      EvdeRio bean = beans.getEvdeRio(i);
      String strTag = Integer.toString(i);
      replacer.addPair(strTag, bean.getResult().trim());
    }
    if (intSize > 0) {
      setContent(replacer.execute(getBeanProcessor().getContent()));
    }

    setContent(replacer.clearUnusedTag(getResult()));
  }

  /**
   * Needs the bean info set. An empty map for the global path leaves the content unchanged.
   */
  protected void renderGlobalReplacers() throws Exception {
    GlobalReplacer replacer = new GlobalReplacer();
    HashMap pairs = getEvdeRioInfo().getAttributes("/rallerix/bean/replace/global");

    Set set = pairs.keySet();
    Iterator iterator = set.iterator();
    boolean blnExist = false;
    while (iterator.hasNext()) {
      String strTag = (String) iterator.next();
      String strValue = (String) pairs.get(strTag);
      replacer.addPair(strTag, strValue.trim());
      blnExist = true;
    }
    if (blnExist) {
      setContent(replacer.execute(getResult()));
    }
  }

  /**
   * render and loadContent run only while the content is null, so an earlier setContent with a
   * non-null value skips rendering entirely.
   */
  protected String getResult() throws Exception {
    if(m_strContent == null) {
      render();
      loadContent();
    }
    return m_strContent;
  }

  /**
   * Global replacers are applied only on the first call here; getResult alone never applies them.
   */
  public String getContent() throws Exception {
    if (m_strContent == null) {
      getResult();
      renderGlobalReplacers();
    }
    
    return m_strContent;
  }

  public void setContent(String strValue) {
    m_strContent = strValue;
  }

  // objective: to set the following item with the bean's attribute:
  // the bean readOnly attribute and the internal beans
  public void setReadOnly(boolean blnValue) {
    // Stores the flag as the string "true" or "false", then recurses into every descendant bean.
    getAttributes().setReadOnly(Boolean.toString(blnValue));

    int intSize = getRallerixBeans().size();
    for(int i=0; i<intSize; i++) {
      EvdeRio bean = getRallerixBeans().getEvdeRio(i);
      bean.setReadOnly(blnValue);
    }
  }
}
