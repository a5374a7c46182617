/*
 * Rewrites the bean's work area by putting child names into it with a replacer. Child 0 supplies
 * key "0". Children 1 to the last are joined, with ", " between them, and supply key "1". For
 * example, children named T, A and B give "0"→T and "1"→"A, B".
 */
package example.rallerix.bean;

import rallerix.bean.ProcDefault;
import rallerix.bean.Property;
import rallerix.bean.EvdeRio;
import rallerix.bean.RallerixBeans;
import rallerix.system.replacer.BeanReplacer;

public class ProcPrimaryKey 
extends  ProcDefault
{
    private static final String PROPERTY_NAME = "name";

    public ProcPrimaryKey(){
    }

    public ProcPrimaryKey( EvdeRio aBean ){
        super( aBean );
    }

    public void processAfterLoadProperties()throws Exception{
        EvdeRio bean = getEvdeRio();
        RallerixBeans beans = bean.getRallerixBeans();
        int size = beans.size();
        String strResult = "";
        // The loop starts at 1 because child 0 is read separately below. With only one child it
        // does not run, and key "1" gets no names.
        for ( int i=1; i<size; i++ ){
            EvdeRio fieldBean = beans.getEvdeRio( i );
            Property prop = fieldBean.getProperties().getProperty( PROPERTY_NAME );
            strResult += prop.getValue();
            // No separator is added after the last child, so the list never ends with a comma.
            if ( i != size-1 ){
                strResult += ", ";
            }
        }

        BeanReplacer replacer = new BeanReplacer();
        replacer.addPair( "1", strResult );
        EvdeRio tableBean = beans.getEvdeRio( 0 );
        Property prop = tableBean.getProperties().getProperty( PROPERTY_NAME );
        strResult = prop.getValue();
        replacer.addPair( "0", strResult );
        // The replaced text replaces the work area.
        setWorkArea( replacer.execute( getWorkArea() ) );
    }
}
