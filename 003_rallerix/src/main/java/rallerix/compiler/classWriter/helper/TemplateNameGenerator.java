/*
 * Hands out "template_1", "template_2" and so on from a static counter shared by every caller;
 * init restarts it at "template_1".
 */
package rallerix.compiler.classWriter.helper;

public class TemplateNameGenerator {

    private static int m_intNextNbr = 0;
    
    public static String getNext() {
        return new StringBuffer("template_")
        .append(Integer.toString(++m_intNextNbr)).toString();
    }
    
    public static void init() {
        m_intNextNbr = 0;
    }

}
