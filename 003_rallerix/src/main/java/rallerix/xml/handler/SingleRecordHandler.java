/*
 * Record handler with no child records and one field handler, which generateFieldHandler supplies
 * anew at each outermost start of the element.
 */
package rallerix.xml.handler;

import rallerix.system.Context;

public abstract class SingleRecordHandler extends MixedHandler
{
	public SingleRecordHandler(Context context)
	{
		super(context);
		setNumbOfChildRecordHandlers(0);
		setNumbOfChildFieldHandlers(1);
	}

	protected abstract FieldHandler generateFieldHandler();

	protected void createChildRecordHandlers()
	{
		super.createChildRecordHandlers();

		FieldHandler[] fieldHandlers = getChildFieldHandlers();

		FieldHandler handler = generateFieldHandler();

		fieldHandlers[0] = handler;

	} 

}
