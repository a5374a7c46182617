/*
 * Abstract base for classes working on a shared Context, which is set at construction and can be
 * replaced later.
 */
package rallerix.system;

public abstract class ContextAccessor {

    private Context m_context;
    
    public ContextAccessor(Context context){
        setContext(context);
    }
    
    public void setContext(Context context){
        m_context = context;
    }
    
    public Context getContext(){
        return m_context;
    }
        
}
