/*
 * Ordered template list looked up by perm, and for C templates also by hint. extend merges a
 * derived list into this one. A matching template is replaced, and its content first fills the new
 * template's "base" tag, so a subtemplate can wrap the one it overrides. Replaced entries move to
 * the end of the list.
 */
package rallerix.bean;

import rallerix.bean.exception.TemplateNotFoundException;
import rallerix.system.replacer.TemplateReplacer;

public class Templates extends ContainerBase {
  public Templates() {
    super();
  }

  public void addTemplate(Template template) {
    add(template);
  }

  public Template getTemplate(int intIndex) {
    return (Template)get(intIndex);
  }

  /**
   * Throws rather than returning null; ProcDefault catches this for W to add the bean ID.
   */
  public Template getTemplate(String strPerm)
      throws TemplateNotFoundException {
    int intIndex = find(strPerm);
    if (NOT_FOUND == intIndex) {
      throw new TemplateNotFoundException("The template with perm attribute = [" +
                                          strPerm +
                                          "] template not found.");
    }
    return getTemplate(intIndex);
  }

  /**
   * A null hint falls back to the perm-only lookup, which can return a template with any hint.
   */
  public Template getTemplate(String strPerm, String strHint) {
    int intIndex = find(strPerm, strHint);
    if (NOT_FOUND == intIndex) {
      return null; // warning: no throw-exception
    }
    return getTemplate(intIndex);
  }

  public void copy(Templates src) {
    int intSize = src.size();
    for (int i = 0; i < intSize; i++) {
      Template srcTemp = src.getTemplate(i);
      Template dstTemp = new Template();
      dstTemp.copy(srcTemp);

      add(dstTemp);
    }
  }

  public void extend(Templates src) throws Exception {
    int intSize = src.size();
    int intIndex = 0;
    for (int i = 0; i < intSize; i++) {
      Template temp = src.getTemplate(i);
      String strPerm = temp.getAttributes().getPerm();

      if ("C".equals(strPerm)) {
        String strHint = temp.getAttributes().getHint();
        intIndex = find(strPerm, strHint);
      }
      else {
        intIndex = find(strPerm);
      }

      if (intIndex == NOT_FOUND) {
        add(temp);
      }
      else {
        // Must run before remove, while intIndex still points at the base template.
        inheritBaseTemplate(intIndex, temp);

        remove(intIndex);
        add(temp);
      }
    }
  }

  /**
   * Class templates are not merged. Otherwise the base content fills the "base" tag in the
   * subtemplate's content. An inline result goes back into the value, while a file result
   * overwrites the subtemplate's file on disk.
   */
  protected void inheritBaseTemplate(int intIndex, Template subTemplate) throws Exception {
    if("class".equals(subTemplate.getAttributes().getType())) {
      return;
    }

    String strSubContent = subTemplate.getContent();

    Template baseTemplate = getTemplate(intIndex);
    String strBaseContent = baseTemplate.getContent();

    TemplateReplacer templateReplacer = new TemplateReplacer();
    templateReplacer.addPair("base", strBaseContent);
    strSubContent = templateReplacer.execute(strSubContent);
    if("inline".equals(subTemplate.getAttributes().getType())) {
      subTemplate.setValue(strSubContent);
    }
    else {
      subTemplate.saveContent2TemplateFile(strSubContent);
    }
  }

  /**
   * Both perm and hint must match; strPerm must not be null.
   */
  protected int find(String strPerm, String strHint) {
    int intIndex = NOT_FOUND;
    if (strHint == null) {
      return find(strPerm);
    }
    int intSize = size();
    for (int i = 0; i < intSize; i++) {
      Template temp = getTemplate(i);
      String strPermTemp = temp.getAttributes().getPerm();
      String strHintTemp = temp.getAttributes().getHint();
      if (strPerm.equals(strPermTemp) && strHint.equals(strHintTemp)) {
        intIndex = i;
        break;
      }
    }
    return intIndex;
  }

  /**
   * Returns the first template with this perm regardless of hint, so among several C templates the
   * earliest wins.
   */
  protected int find(String strPerm) {
    int intIndex = NOT_FOUND;
    int intSize = size();
    for (int i = 0; i < intSize; i++) {
      Template temp = getTemplate(i);
      String strPermTemp = temp.getAttributes().getPerm();
      if (strPerm.equals(strPermTemp)) {
        intIndex = i;
        break;
      }
    }
    return intIndex;
  }

}
