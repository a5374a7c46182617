/*
 * Rewrites the bean's work area with a replacer filled from the "name" property of the bean's
 * first three child beans. Each child's name is paired with that child's index as a string key, so
 * the text needs at least three children that each carry that property.
 */
package example.rallerix.bean;

import rallerix.bean.ProcDefault;
import rallerix.bean.Property;
import rallerix.bean.EvdeRio;
import rallerix.bean.RallerixBeans;
import rallerix.system.replacer.BeanReplacer;

public class ProcForeignKey 
extends  ProcDefault
{
    private static final String PROPERTY_NAME = "name";

    public ProcForeignKey(){
    }

    public ProcForeignKey( EvdeRio aBean ){
        super( aBean );
    }

    public void processAfterLoadProperties()throws Exception{
        EvdeRio bean = getEvdeRio();
        // Children are read by fixed position: index 0, then 1, then 2.
        RallerixBeans beans = bean.getRallerixBeans();
        EvdeRio refTableBean = beans.getEvdeRio( 0 );
        Property prop = refTableBean.getProperties().getProperty( PROPERTY_NAME );
        String strRefTableName = prop.getValue();
        EvdeRio fieldBean = beans.getEvdeRio( 1 );
        prop = fieldBean.getProperties().getProperty( PROPERTY_NAME );
        String strPropName = prop.getValue();
        EvdeRio tableBean = beans.getEvdeRio( 2 );
        prop = tableBean.getProperties().getProperty( PROPERTY_NAME );
        String strTableName = prop.getValue();

        // The keys match the child positions, so key "1" takes the name of child 1.
        BeanReplacer replacer = new BeanReplacer();
        replacer.addPair( "0", strRefTableName );
        replacer.addPair( "1", strPropName );
        replacer.addPair( "2", strTableName );
        // The replaced text becomes the new work area, so later processing sees the substituted
        // values.
        setWorkArea( replacer.execute( getWorkArea() ) );
    }
}
