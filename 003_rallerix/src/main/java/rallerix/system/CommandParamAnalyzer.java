/*
 * Parses command-line arguments into a map from option name to value. Each argument that starts
 * with '-' names an option, which is mapped to null, and the next argument without a dash becomes
 * its value. A repeated option overwrites its earlier entry.
 */
package rallerix.system;

import java.util.HashMap;

import rallerix.compiler.exception.IllegalCommandParameterException;

public class CommandParamAnalyzer {

    protected static final String DASH = "-";
    
    public void extract(String[] params,HashMap result) throws IllegalCommandParameterException{
     
        // A null array leaves the map untouched.
        if(params == null){
            return;
        }
        
        boolean blnOptionProcessed = false;
        String strOptionProcessed = null;
        
        for(int i=0;i<params.length;i++){
            
           String strParam = params[i]; 
           // The first argument must be an option, or parsing stops with an exception.
           if(i==0&&(!strParam.startsWith(DASH))){
               throw new IllegalCommandParameterException("No options set.");
           }
           
           if(i==0&&strParam.startsWith(DASH)){
               // Only one leading dash is stripped, so "--x" gives the key "-x".
               strOptionProcessed = strParam.substring(1,strParam.length());
               blnOptionProcessed = true;
               result.put(strOptionProcessed,null);
           }else if(strParam.startsWith(DASH)){
               strOptionProcessed = strParam.substring(1,strParam.length());
               result.put(strOptionProcessed,null);
               blnOptionProcessed = true;
           }else if(!strParam.startsWith(DASH)){
               // For -a 1 2, "1" is taken by a, so "2" has no open option and throws.
               if(!blnOptionProcessed){
                   throw new IllegalCommandParameterException(
                           "Option value ["+strParam+"] cannot be set without an option."); 
               }else{
                   result.put(strOptionProcessed,strParam);
                   // Closes the option, so each option takes at most one value.
                   blnOptionProcessed = false;
               }
           }
        }
        
        return;
    }
        
    public static void main(String[] argv) throws Exception{
        CommandParamAnalyzer cpa = new CommandParamAnalyzer();
        HashMap result = new HashMap();
        cpa.extract(argv,result);
        System.out.println("["+result+"]");
    }
}
