package rallerix.bean;

import rallerix.bean.attributes.AttrBeanDescriptor;
import rallerix.system.Context;

/**
 * Describes a bean before it is built. RallerixBeans.copy turns it and its nested descriptors into
 * EvdeRio instances. The context stays null until setContext is called.
 */
public class BeanDescriptor extends BeanBase {
  private AttrBeanDescriptor m_attributes;
  private BeanDescriptors m_descriptors;
  private Context m_context;

  public BeanDescriptor() {
    m_attributes = new AttrBeanDescriptor();
    m_descriptors = new BeanDescriptors();
  }

  public AttrBeanDescriptor getAttributes() {
    return m_attributes;
  }

  public void setContext(Context context) {
    m_context = context;
  }

  public Context getContext() {
    return m_context;
  }

  public BeanDescriptors getBeanDescriptors() {
    return m_descriptors;
  }
}
