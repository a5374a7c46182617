/*
 * Replaces <span id="#st_name"/> tags with paired values through the base execute.
 */
package rallerix.system.replacer;

public class TemplateReplacer extends ReplacerBase
{

	public static final String TEMPLATE_BASE = "base";

	public TemplateReplacer()
	{
		setPrefix(PREFIX_TEMPLATE);
	}

}
