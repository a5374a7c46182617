/*
 * Replaces tags written as <span id="#sg_name"/> with values added through addPair; main swaps
 * both #sg_kenji tags for "morita".
 */
package rallerix.system.replacer;

public class GlobalReplacer extends ReplacerBase
{

	public GlobalReplacer()
	{
		setPrefix(PREFIX_GLOBAL);
	}

	public static void main(String args[])
	{
		GlobalReplacer br = new GlobalReplacer();

		br.addPair("kenji", "morita");

		String p = "111 222 <span id=\"#sg_kenji\"/> 333 444\n111 222 <span id=\"#sg_kenji\"/> 333 444";
		String s = br.execute(p);
		System.out.println("[" + s + "]");

	}

}
