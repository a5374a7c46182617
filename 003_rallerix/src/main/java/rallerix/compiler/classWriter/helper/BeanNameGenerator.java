/*
 * Hands out "bean_1", "bean_2" and so on from a static counter shared by every caller; init makes
 * the next name "bean_1" again.
 */
package rallerix.compiler.classWriter.helper;

public class BeanNameGenerator {

    private static int m_intNextNbr = 0;
    
    public static String getNext() {
        return new StringBuffer("bean_")
        .append(Integer.toString(++m_intNextNbr)).toString();
    }
    
    public static void init() {
        m_intNextNbr = 0;
    }

}
