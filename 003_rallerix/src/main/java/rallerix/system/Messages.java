package rallerix.system;

import java.util.ArrayList;

/**
 * List of messages. append copies another list's entries onto the end in order; null or empty
 * input changes nothing.
 */
public class Messages extends ArrayList {

    /**
     * Appends messages from the "messages" to this messages list
     * 
     * @param messages
     */
    public void append(Messages messages){
        if(messages == null){
            return;
        }
        
        if(messages.isEmpty()){
            return;
        }
        
        int intSize = messages.size();
        for(int i=0;i<intSize;i++){
            this.add(messages.get(i));
        }
        return;
    }
    
}
