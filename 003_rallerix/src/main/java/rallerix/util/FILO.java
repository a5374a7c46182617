/*
 * Keeps objects in an ArrayList and hands them back in reverse push order.
 */
package rallerix.util;

import java.util.ArrayList;

// First-in-last-out stack
public class FILO
{

	private ArrayList m_queue = new ArrayList();

	/**
	 * Always equals the list size: push inserts at this index, and pop removes the entry just
	 * below it.
	 */
	private int m_intCurrentIndex = 0;

	public void init() 
	{
		m_queue.clear();
		m_intCurrentIndex = 0;
	}
	public void push(Object obj) 
	{
		m_queue.add(m_intCurrentIndex++, obj);
	}
	public Object pop() 
	{
		// An empty stack gives null, the same result as popping a pushed null.
		if (m_intCurrentIndex == 0) {
			return null;
		}
		Object obj = m_queue.get(--m_intCurrentIndex);
		m_queue.remove(m_intCurrentIndex);
		return obj;
	}
	public Object getNextPop() 
	{
		if (m_intCurrentIndex - 1 < 0) {
			return null;
		}
		Object obj = m_queue.get(m_intCurrentIndex-1);
		return obj;
	}

	/**
	 * Prints 2, then 1, then null once the stack is empty.
	 */
	public static void main(String[] argv)
	{
		FILO filo = new FILO();
		filo.push(new Integer(1));
		filo.push(new Integer(2));
		Integer obj = null;
		obj = (Integer)filo.pop();
		System.out.println(obj);
		obj = (Integer)filo.pop();
		System.out.println(obj);
		obj = (Integer)filo.pop();
		System.out.println(obj);
	}

}
