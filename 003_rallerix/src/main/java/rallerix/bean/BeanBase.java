/*
 * Gives beans and descriptors one template list and one property list, both created empty so
 * getters never return null.
 */
package rallerix.bean;

import java.io.Serializable;

public class BeanBase implements Serializable {
  private Templates  m_templates;
  private Properties m_properties;

  public BeanBase() {
    m_templates = new Templates();
    m_properties = new Properties();
  }

  public Templates getTemplates() {
    return m_templates;
  }

  public Properties getProperties() {
    return m_properties;
  }
}
