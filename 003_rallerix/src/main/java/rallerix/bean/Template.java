package rallerix.bean;

import java.io.File;

import rallerix.bean.attributes.AttrTemplate;
import rallerix.util.FileMgr;
import rallerix.util.StringMgr;
import rallerix.xml.SimpleElementBase;

public class Template extends SimpleElementBase {
  private AttrTemplate m_attributes;

  public Template() {
    super();
    m_attributes = new AttrTemplate();
  }

  public AttrTemplate getAttributes() {
    return m_attributes;
  }

  public void copy(Template src) {
    getAttributes().copy(src.getAttributes());
    setValue(src.getValue());
  }

  /**
   * Type "class" instantiates the value as a RallerixTemplateBase, and "inline" returns the value
   * itself. Any other type, including null, treats the value as a file path and reads it.
   */
  public String getContent() throws Exception {
    String strResult = null;
    String strType = getAttributes().getType();

    if ("class".equals(strType)) {
      Class javaClass = Class.forName(getValue());
      RallerixTemplateBase obj = (RallerixTemplateBase) javaClass.newInstance();
      strResult = obj.getContent();
    }
    else if ("inline".equals(strType)) {
      strResult = getValue();
    }
    else { // it is a file
      strResult = FileMgr.getContent(getValue());
    }

    return strResult;
  }

  /**
   * Returns the raw value with special characters escaped by StringMgr.
   */
  public String getContent4Inline() {
    String strResult = getValue();
		strResult = StringMgr.escapeSpecialLetterInString(strResult);
    return strResult;
  }

  /**
   * Only file templates, of any type that getContent reads as a file, are written; inline and
   * class templates ignore the call.
   */
  public void saveContent2TemplateFile(String strContent) throws Exception {
    String strType = getAttributes().getType();
    if(!"class".equals(strType) && !"inline".equals(strType)) {
      FileMgr.save(new File(getValue()), strContent);
    }
  }

}
