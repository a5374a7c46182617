/*
 * Base for class-type templates: Template creates a subclass by name and reads the text added
 * through addContentLine.
 */
package rallerix.bean;

import java.io.Serializable;

public class RallerixTemplateBase implements Serializable {
  private StringBuffer m_content;

  public RallerixTemplateBase() {
    super();
    m_content = new StringBuffer();
  }

  public String getContent() {
  	return m_content.toString();
  }

  public void addContentLine(String strLine) {
  	m_content.append(strLine);
  }
}
