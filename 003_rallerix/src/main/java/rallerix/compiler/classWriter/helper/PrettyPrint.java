/*
 * Re-indents generated code with one tab per open brace level, deciding each line only by its
 * first character. A line starting with "{" raises the level but is indented one tab less, so it
 * lines up with the line before it. A line starting with "}" lowers the level before it is
 * indented. For "a", "{", "b", "}" the output is "a", "{", "\tb", "}".
 */
package rallerix.compiler.classWriter.helper;

import java.io.BufferedReader;
import java.io.StringReader;

public class PrettyPrint {

    protected static final String OPENING = "{";
    protected static final String CLOSING = "}";
    
    public static String format(String strValue) throws Exception {
        int intTabCount = 0;
        boolean blnOpen = false;
        StringReader sr = new StringReader(strValue);
        BufferedReader br = new BufferedReader(sr);
        StringBuffer result = new StringBuffer();
        String strLine = null;
        while ((strLine = br.readLine()) != null) {
            // Empty lines are copied unindented, which also avoids substring on an empty string.
            if (strLine.length() < 1) {
                result.append(new StringBuffer(strLine).append("\n").toString());
                continue;
            }
            if (OPENING.equals(strLine.substring(0,1))) {
                blnOpen = true;
                ++intTabCount;
            } else {
                blnOpen = false;
            }
            if (CLOSING.equals(strLine.substring(0,1))) {
                --intTabCount;
            }
            String strTab = "";
            for (int i = 0; i < (blnOpen ? intTabCount - 1 : intTabCount); i++) {
                strTab = new StringBuffer(strTab).append("\t").toString();
            }
            result.append(new StringBuffer(strTab).append(strLine).append("\n").toString());
        }
        br.close();
        sr.close();
        return result.toString();
    }
    
}
