/*
 * Ordered property list keyed by name. copy appends fresh copies of the source properties. extend
 * appends the source objects themselves, first removing any same-named entry, so overridden
 * properties move to the end.
 */
package rallerix.bean;

public class Properties extends ContainerBase {
  public Properties() {
    super();
  }

  public void addProperty(Property property) {
    add(property);
  }

  public Property getProperty(int intIndex) {
    return (Property)get(intIndex);
  }

  /**
   * An unknown name gives index -1, so get throws IndexOutOfBoundsException instead of returning
   * null.
   */
  public Property getProperty(String strName) {
    int intIndex = find(strName);
    return getProperty(intIndex);
  }

  public void copy(Properties src) {
    int intSize = src.size();
    for (int i = 0; i < intSize; i++) {
      Property srcTemp = src.getProperty(i);
      Property dstTemp = new Property();
      dstTemp.copy(srcTemp);

      add(dstTemp);
    }
  }

  public void extend(Properties src) {
    int intSize = src.size();
    int intIndex = 0;
    for (int i = 0; i < intSize; i++) {
      Property prop = src.getProperty(i);
      String strName = prop.getAttributes().getName();
      intIndex = find(strName);
      if (intIndex == NOT_FOUND) {
        add(prop);
      }
      else {
        remove(intIndex);
        add(prop);
      }
    }
  }

  /**
   * Returns the first match only; strName must not be null.
   */
  protected int find(String strName) {
    int intIndex = NOT_FOUND;
    int intSize = size();
    for (int i = 0; i < intSize; i++) {
      Property prop = getProperty(i);
      String strNameTemp = prop.getAttributes().getName();
      if (strName.equals(strNameTemp)) {
        intIndex = i;
        break;
      }
    }
    return intIndex;
  }
}
