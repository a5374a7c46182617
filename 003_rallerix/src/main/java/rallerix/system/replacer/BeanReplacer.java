package rallerix.system.replacer;

/**
 * Removes bean tags with indexes 0 to 39 only; a tag such as #sb_40 stays.
 */
public class BeanReplacer extends ReplacerBase
{

	public static final int MAX_BEANS = 40;

	public BeanReplacer()
	{
		setPrefix(PREFIX_BEAN);
	}

	/**
	 * Clear unreplaced tags. If all tags were replaced with strings values,
	 * run this method.
	 */
	public String clearUnusedTag(String content)
	{

		for (int i=0; i<MAX_BEANS; i++) {
			String index = Integer.toString(i);
			String pattern = constructPattern(index);
			String replace = "";
			content = content.replaceAll(pattern, replace);
		}

		return content;
	}

	public static void main(String args[])
	{
		BeanReplacer br = new BeanReplacer();
		String p = 
			"111 222 <span id=\"#sb_1\"/> 333 444\n111 222 <span id=\"#sb_2\"/> 333 444";
		String s = br.clearUnusedTag(p);
		System.out.println("[" + s + "]");

	}

}
