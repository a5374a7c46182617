package rallerix.compiler;

import rallerix.system.Context;
import rallerix.system.ContextAccessor;

/**
 * Class to manage access to the class files.
 *
 */
public class ClassMgr extends ContextAccessor {

	/**
	 * Shares the given Context through ContextAccessor.
	 */
	public ClassMgr(Context context) {
		super(context);
	}
	
	public boolean compile(String strJavaClass){
		boolean blnResult = false;
		return blnResult;
	}

	
	public static void main(String[] args) {
	}

}
