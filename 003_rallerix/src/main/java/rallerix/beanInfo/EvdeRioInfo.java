/*
 * Holds attribute values in two maps, one for request scope and one for session scope, keyed by
 * ResourceLocation objects. A value is stored against a ResourceLocation instance. It can also be
 * read or cleared by its full string value, or collected by path, and both of those scan each
 * map's keys one by one. Lookups that name no scope search request first, then session.
 */
package rallerix.beanInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class EvdeRioInfo implements Serializable {
	/**
	 * These are the scope codes the scoped methods accept. With any other int, the scoped getters
	 * return null or an empty map and the clear methods do nothing, while setAttribute stores into
	 * session.
	 */
	public static final int SCOPE_REQUEST = 0;

	public static final int SCOPE_SESSION = 1;

	private HashMap m_request;

	private HashMap m_session;

	/**
	 * Constructor
	 * 
	 */
	public EvdeRioInfo() {
		m_request = new HashMap();
		m_session = new HashMap();
	}

	/**
	 * Removes the first entry whose key value matches in each scope, so at most one entry per map
	 * is removed.
	 */
	public void clearAttribute(String strResourceLocationValue) {
		clearAttribute(strResourceLocationValue, getRequestMap());
		clearAttribute(strResourceLocationValue, getSessionMap());
	}

	public void clearAttribute(String strResourceLocationValue, int intScope) {
		if (intScope == EvdeRioInfo.SCOPE_REQUEST) {
			clearAttribute(strResourceLocationValue, getRequestMap());
		} else if (intScope == EvdeRioInfo.SCOPE_SESSION) {
			clearAttribute(strResourceLocationValue, getSessionMap());
		}
	}

	protected void clearAttribute(String strResourceLocationValue, HashMap map) {
		Set set = map.keySet();
		Iterator iterator = set.iterator();

		while (iterator.hasNext()) {
			ResourceLocation rl = (ResourceLocation) iterator.next();
			if (rl.getValue().equals(strResourceLocationValue)) {
				// Breaking right after the remove keeps the key-set iterator from advancing over a
				// modified map, where next() would throw ConcurrentModificationException.
				map.remove(rl);
				break;
			}
		} // while ( iterator.hasNext() )
	}

	public void clear(int intScope) {
		if (intScope == EvdeRioInfo.SCOPE_REQUEST) {
			getRequestMap().clear();
		} else if (intScope == EvdeRioInfo.SCOPE_SESSION) {
			getSessionMap().clear();
		}
	}

	public void clearAll() {
		getRequestMap().clear();
		getSessionMap().clear();
	}

	protected HashMap getRequestMap() {
		return m_request;
	}

	protected HashMap getSessionMap() {
		return m_session;
	}

	public void setAttribute(ResourceLocation resourceLocation, Object object,
			int intScope) {
		if (intScope == EvdeRioInfo.SCOPE_REQUEST) {
			getRequestMap().put(resourceLocation, object);
		} else {
			getSessionMap().put(resourceLocation, object);
		}
	}

	public void setAttribute(ResourceLocation resourceLocation, Object object) {
		setAttribute(resourceLocation, object, EvdeRioInfo.SCOPE_REQUEST);
	}

	/**
	 * Get the attribute corresponds to the resourceLocation. If not find return
	 * null.
	 * 
	 */
	public Object getAttribute(ResourceLocation resourceLocation) {
		// ResourceLocation defines no equals or hashCode, so this matches only the same instance
		// that was passed to setAttribute. A value stored as null in request also falls through to
		// session.
		Object object = getRequestMap().get(resourceLocation);
		if (object == null) {
			object = getSessionMap().get(resourceLocation);
		}
		return object;
	}

	public Object getAttribute(ResourceLocation resourceLocation, int intScope) {
		Object object = null;
		if (intScope == EvdeRioInfo.SCOPE_REQUEST) {
			object = getRequestMap().get(resourceLocation);
		} else if (EvdeRioInfo.SCOPE_SESSION == intScope) {
			object = getSessionMap().get(resourceLocation);
		}
		return object;
	}

	public Object getAttribute(String strResourceLocation)
			throws WrongFormatResourceLocationException {
		Object object = getAttributeByValue(strResourceLocation,
				getRequestMap());
		if (object == null) {
			object = getAttributeByValue(strResourceLocation, getSessionMap());
		}
		return object;
	}

	public Object getAttribute(String strResourceLocation, int intScope)
			throws WrongFormatResourceLocationException {
		Object object = null;
		if (intScope == EvdeRioInfo.SCOPE_REQUEST) {
			object = getAttributeByValue(strResourceLocation, getRequestMap());
		} else if (EvdeRioInfo.SCOPE_SESSION == intScope) {
			object = getAttributeByValue(strResourceLocation, getSessionMap());
		}
		return object;
	}

	public HashMap getAttributes(String strPath)
			throws WrongFormatResourceLocationException {
		HashMap result = new HashMap();
		if (strPath == null)
			return result;

		// Session is loaded after request, so a resource name present in both scopes ends up with
		// its session value.
		loadAttribute(strPath, getRequestMap(), result);
		loadAttribute(strPath, getSessionMap(), result);

		return result;
	}

	public HashMap getAttributes(String strPath, int intScope)
			throws WrongFormatResourceLocationException {
		HashMap result = new HashMap();
		if (strPath == null)
			return result;

		if (intScope == EvdeRioInfo.SCOPE_REQUEST) {
			loadAttribute(strPath, getRequestMap(), result);
		} else if (EvdeRioInfo.SCOPE_SESSION == intScope) {
			loadAttribute(strPath, getSessionMap(), result);
		}
		return result;
	}

	protected void loadAttribute(String strPath, HashMap map, HashMap result)
			throws WrongFormatResourceLocationException {
		Set set = map.keySet();
		Iterator iterator = set.iterator();

		while (iterator.hasNext()) {
			ResourceLocation rl = (ResourceLocation) iterator.next();
			// getPath throws WrongFormatResourceLocationException for a key value without '/'. For
			// "/root/subDir/Xyz" the path is "/root/subDir" and the result key is "Xyz".
			if (strPath.equals(rl.getPath())) {
				Object key = rl.getResourceName();
				Object value = map.get(rl);
				result.put(key, value);
			}
		} // while ( iterator.hasNext() )
	}

	protected Object getAttributeByValue(String strValue, HashMap map)
			throws WrongFormatResourceLocationException {
		Object result = null;

		Set set = map.keySet();
		Iterator iterator = set.iterator();

		while (iterator.hasNext()) {
			ResourceLocation rl = (ResourceLocation) iterator.next();
			// If several keys share the value, the first match in HashMap iteration order is
			// returned.
			if (strValue.equals(rl.getValue())) {
				result = map.get(rl);
				break;
			}
		} // while ( iterator.hasNext() )
		return result;
	}

	/**
	 * Demonstration: the by-path listing prints the entries Xyz=Alex and 123=morgan, and after
	 * clearing "/root/subDir/123" it prints only Xyz=Alex.
	 */
	public static final void main(String[] argv) throws Exception {
		ResourceLocation rl = new ResourceLocation();
		rl.setValue("/root/subDir/Xyz");

		ResourceLocation rl2 = new ResourceLocation();
		rl2.setValue("/root/subDir/123");

		EvdeRioInfo sbi = new EvdeRioInfo();
		sbi.setAttribute(rl, "Alex");
		sbi.setAttribute(rl2, "morgan");

		System.out.println("[" + ((String) sbi.getAttribute(rl)) + "]");
		System.out.println("[" + ((String) sbi.getAttribute(rl2)) + "]");

		System.out.println("[" + ((String) sbi.getAttribute(rl.getValue()))
				+ "]");
		System.out.println("[" + ((String) sbi.getAttribute(rl2.getValue()))
				+ "]");

		HashMap result = sbi.getAttributes("/root/subDir");
		System.out.println(result);

		sbi.clearAttribute("/root/subDir/123");
		result = sbi.getAttributes("/root/subDir");
		System.out.println(result);
	}
}
