/*
 * Ordered list of child beans, looked up by ID. copy builds new EvdeRio instances from beans or
 * descriptors, and extend overrides by ID. delete, replace and findBean search this level first,
 * then recurse into each child's list.
 */
package rallerix.bean;

public class RallerixBeans extends ContainerBase {
  public RallerixBeans() {
    super();
  }

  public void addEvdeRio(EvdeRio evdeRio) {
    add(evdeRio);
  }

  public void addEvdeRio(int intIndex, EvdeRio evdeRio) {
    add(intIndex, evdeRio);
  }

  public EvdeRio getEvdeRio(int intIndex) {
    return (EvdeRio)get(intIndex);
  }

  public void copy(RallerixBeans src) {
    int intSize = src.size();
    for (int i = 0; i < intSize; i++) {
      EvdeRio srcBean = src.getEvdeRio(i);
      EvdeRio dstBean = new EvdeRio();
      dstBean.copy(srcBean);

      add(dstBean);
    }
  }

  public void copy(BeanDescriptors src) {
    int intSize = src.size();
    for (int i = 0; i < intSize; i++) {
      BeanDescriptor srcBean = src.getBeanDescriptor(i);
      EvdeRio dstBean = new EvdeRio();
      dstBean.copy(srcBean);

      add(dstBean);
    }
  }

  /**
   * Unlike Properties.extend, a matched bean is put back at its old index, so order is kept.
   * Source beans are added as the same objects.
   */
  public void extend(RallerixBeans src) {
    int intSize = src.size();
    for (int i = 0; i < intSize; i++) {
      EvdeRio bean = src.getEvdeRio(i);
      String strID = bean.getAttributes().getID();
      int intIndex = find(strID);
      if (intIndex == NOT_FOUND) {
        addEvdeRio(bean);
      }
      else {
        remove(intIndex);
        addEvdeRio(intIndex, bean);
      }
    }
  }

  /**
   * A direct match is removed and the method returns; on a miss the loop only repeats the same
   * search. Descendants are searched only after that, and the first match in every child branch is
   * deleted.
   */
  public void delete(String strID) {
    int intSize = size();
    for(int i=0; i<intSize; i++) {
      int intIndex = find(strID);
      if(intIndex > NOT_FOUND) {
        remove(intIndex);
        return;
      }
    }

    intSize = size();
    for(int i=0; i<intSize; i++) {
      EvdeRio bean = getEvdeRio(i);
      RallerixBeans beans = bean.getRallerixBeans();
      beans.delete(strID);
    }
  }

  /**
   * Same search order as delete: a direct match is swapped in place. Otherwise each child list
   * receives the same bean, so several branches can end up sharing one instance.
   */
  public void replace(String strID, EvdeRio bean) {
    int intSize = size();
    for(int i=0; i<intSize; i++) {
      int intIndex = find(strID);
      if(intIndex > NOT_FOUND) {
        remove(intIndex);
        addEvdeRio(intIndex, bean);
        return;
      }
    }

    intSize = size();
    for(int i=0; i<intSize; i++) {
      EvdeRio child = getEvdeRio(i);
      RallerixBeans beans = child.getRallerixBeans();
      beans.replace(strID, bean);
    }
  }

  /**
   * Checks direct children only. strID must not be null, and beans with a null ID never match.
   */
  public int find(String strID) {
    int intIndex = NOT_FOUND;
    int intSize = size();
    for (int i = 0; i < intSize; i++) {
      EvdeRio bean = getEvdeRio(i);
      String strIDTemp = bean.getAttributes().getID();
      if (strID.equals(strIDTemp)) {
        intIndex = i;
        break;
      }
    }
    return intIndex;
  }

  /**
   * Depth-first: all direct children are checked before any deeper level, then each child's
   * subtree in order. Returns null when no bean has the ID.
   */
  public EvdeRio findBean(String strID) {
    int intSize = size();
    for(int i=0; i<intSize; i++) {
      int intIndex = find(strID);
      if(intIndex > NOT_FOUND) {
        return getEvdeRio(intIndex);
      }
    }

    intSize = size();
    for(int i=0; i<intSize; i++) {
      EvdeRio bean = getEvdeRio(i);
      RallerixBeans beans = bean.getRallerixBeans();
      EvdeRio result = beans.findBean(strID);
      if(result != null) {
        return result;
      }
    }

    return null;
  }

}
