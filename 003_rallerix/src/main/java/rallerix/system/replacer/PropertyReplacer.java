/*
 * Replaces tags written as <span id="#sp_name"/> with paired values; main's text has two #sp_kenji
 * tags, and both become "morita".
 */
package rallerix.system.replacer;

public class PropertyReplacer extends ReplacerBase
{

	public PropertyReplacer()
	{
		setPrefix(PREFIX_PROPERTY);
	}

	public static void main(String args[])
	{
		PropertyReplacer br = new PropertyReplacer();

		br.addPair("kenji", "morita");

		String p = "111 222 <span id=\"#sp_kenji\"/> 333 444\n111 222 <span id=\"#sp_kenji\"/> 333 444";
		String s = br.execute(p);
		System.out.println("[" + s + "]");

	}

}
