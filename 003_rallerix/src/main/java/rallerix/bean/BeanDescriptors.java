package rallerix.bean;

/**
 * Ordered list of nested descriptors. The order is kept when they are copied into RallerixBeans.
 */
public class BeanDescriptors extends ContainerBase {
  public BeanDescriptors() {
    super();
  }

  public void addBeanDescriptor(BeanDescriptor beanDescriptor) {
    add(beanDescriptor);
  }

  public BeanDescriptor getBeanDescriptor(int intIndex) {
    return (BeanDescriptor)get(intIndex);
  }
}
