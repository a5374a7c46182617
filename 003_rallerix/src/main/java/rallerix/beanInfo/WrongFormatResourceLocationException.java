package rallerix.beanInfo;

/**
 * Exception thrown when format of the resource location is not correct.
 * 
 */
public class WrongFormatResourceLocationException extends Exception {
	/**
	 * Constructor calls super().
	 * 
	 */
	public WrongFormatResourceLocationException() {
		super();
	}

	/**
	 * Constructor calls super(msg).
	 * 
	 * @param msg
	 */
	public WrongFormatResourceLocationException(String msg) {
		// ResourceLocation passes the offending value in brackets, e.g. "ResourceLocation value =
		// [Xyz]".
		super(msg);
	}

	/**
	 * Constructor calls super(cause).
	 * 
	 * @param cause
	 */
	public WrongFormatResourceLocationException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructor calls super(msg, cause).
	 * 
	 * @param msg
	 * @param cause
	 */
	public WrongFormatResourceLocationException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
