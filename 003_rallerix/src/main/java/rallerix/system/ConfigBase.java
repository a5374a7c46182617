/*
 * Loads a properties file through FileMgr into a Properties object that subclasses read through
 * getProperties. getProperties returns null until loadProperties succeeds.
 */
package rallerix.system;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import rallerix.compiler.exception.EvdeRioCompilerConfigurationFileNotFoundException;
import rallerix.util.FileMgr;

public class ConfigBase {

    private Properties m_properties;
    
    public void loadProperties(String strFileName) throws Exception{
        InputStream is = null;
        try{
            is = FileMgr.replaceBackSlash2ForSlash(strFileName);
        }catch(FileNotFoundException e){
            // A missing file is rethrown as the compiler configuration exception, with the file
            // name in its message.
            EvdeRioCompilerConfigurationFileNotFoundException
            			se = new EvdeRioCompilerConfigurationFileNotFoundException(
            			"EvdeRio Compiler Configration File Name: [" + strFileName+"]"
            			);
            throw se;
  
        }
        
        // A new Properties replaces any earlier one, so keys from a previously loaded file do not
        // survive.
        setProperties(new Properties());
        try{
            // FileMgr gives the text in the default charset, so it is read back in that charset.
            getProperties().load(new InputStreamReader(is));
        }finally{
            // Closed whether or not load throws.
            is.close();
        }
    }
    
    protected void setProperties(Properties props){
        m_properties = props;
    }
    
    protected Properties getProperties(){
        return m_properties;
    }
    
}
