package rallerix.beanInfo;

import java.io.Serializable;

/** Identifier of a Resource. */
public class ResourceLocation implements Serializable {
	private String m_strValue;

	/**
	 * Set the value of the ResourceLocation.
	 * 
	 * @param strValue
	 *            value of the resource location. A "\\" character will be
	 *            replaced by a "/" character.
	 */
	public void setValue(String strValue) {
		// Backslashes become slashes so that Windows-style paths split the same way in getPath and
		// getResourceName.
		strValue = strValue.replace('\\', '/');
		m_strValue = strValue;
	}

	/**
	 * Retrieve the value of the ResourceLocation.
	 * 
	 */
	public String getValue() {
		return m_strValue;
	}

	 /**
	 * Retrieve the path part of the value of the ResourceLocation.
	 * 
	 * @return path part of the value of the ResourceLocation
	 * @exception WrongFormatResourceLocationException
	 *                path part of the value not found.
	 * 
	 */
	public String getPath() throws WrongFormatResourceLocationException {
		String strValue = getValue();
		int intIndex = strValue.lastIndexOf("/");
		// A value with no slash at all has neither a path part nor a name part.
		if (intIndex < 0) {
			throw new WrongFormatResourceLocationException(
					"ResourceLocation value = [" + strValue + "]");
		}
		// Splits at the last slash, which belongs to neither part: "/root/subDir/Xyz" gives
		// "/root/subDir", and "/Xyz" gives an empty path.
		strValue = strValue.substring(0, intIndex);
		return strValue;
	}

	/**
	 * Retrieve the resource name part of the value of the ResourceLocation.
	 * 
	 * @return resource name part of the value of the ResourceLocation
	 */
	public String getResourceName() throws WrongFormatResourceLocationException {
		String strValue = getValue();
		int intIndex = strValue.lastIndexOf("/");
		if (intIndex < 0) {
			throw new WrongFormatResourceLocationException(
					"ResourceLocation value = [" + strValue + "]");
		}
		// Everything after the last slash, so a value ending in "/" yields an empty name.
		strValue = strValue.substring(intIndex + 1);
		return strValue;
	}

	public static void main(String[] argv) throws Exception {
		ResourceLocation rl = new ResourceLocation();
		rl.setValue("/root/subDir/Xyz");

		System.out.println("[" + rl.getPath() + "]");
		System.out.println("[" + rl.getResourceName() + "]");
	}
}
