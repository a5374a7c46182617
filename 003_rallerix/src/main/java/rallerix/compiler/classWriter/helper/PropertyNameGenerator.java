/*
 * Hands out "property_1", "property_2" and so on from a static counter shared by every caller;
 * init restarts it at "property_1".
 */
package rallerix.compiler.classWriter.helper;

public class PropertyNameGenerator {

    private static int m_intNextNbr = 0;
    
    public static String getNext() {
        return new StringBuffer("property_")
        .append(Integer.toString(++m_intNextNbr)).toString();
    }
    
    public static void init() {
        m_intNextNbr = 0;
    }

}
