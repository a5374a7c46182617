/*
 * Builds a case-insensitive regular expression for each <span id="#s{prefix}_{tag}"/> tag and
 * swaps its matches for the paired value. Subclasses fix the one-letter prefix in their
 * constructors, callers fill the tag and value lists with addPair, and execute then rewrites the
 * text. The prefix must be set before constructPattern runs, or the pattern holds the text "null".
 */
package rallerix.system.replacer;

import java.util.ArrayList;
import java.util.regex.Matcher;

public abstract class ReplacerBase
{

	/**
	 * Parallel lists: entry i of m_tags pairs with entry i of m_values, so both must grow
	 * together, as addPair does.
	 */
	private ArrayList m_tags =  new ArrayList();  
	private ArrayList m_values =  new ArrayList();  

	/**
	 * Set by each replacer's constructor; it decides which tags this replacer matches.
	 */
	protected String m_strPrefix = null;

	protected static final String PREFIX_BEAN = "b";
	protected static final String PREFIX_GLOBAL = "g";
	protected static final String PREFIX_PROPERTY = "p";
	protected static final String PREFIX_TEMPLATE = "t";

	protected static final String START_PATTERN = "<[s|S][p|P][a|A][n|N]\\s+[i|I][d|D]\\s*=\\s*\"#s";
	protected static final String MIDDLE_PATTERN = "_";
	protected static final String END_PATTERN = "\"\\s*/>";
	protected static final String PREFIX_FIRST_CHAR = "s";
	protected static final String PREFIX_THIRD_CHAR = "_";

	/**
	 * Each REPLACE_ constant equals the fixed text after '#' in a tag, for example "sb_" for
	 * beans.
	 */
	public static final String REPLACE_BEAN = PREFIX_FIRST_CHAR + PREFIX_BEAN + PREFIX_THIRD_CHAR;
	public static final String REPLACE_GLOBAL = PREFIX_FIRST_CHAR + PREFIX_GLOBAL + PREFIX_THIRD_CHAR;
	public static final String REPLACE_PROPERTY = PREFIX_FIRST_CHAR + PREFIX_PROPERTY + PREFIX_THIRD_CHAR;
	public static final String REPLACE_TEMPLATE = PREFIX_FIRST_CHAR + PREFIX_TEMPLATE + PREFIX_THIRD_CHAR;

	protected void setPrefix(String value)
	{
		m_strPrefix = value;
	}

	protected ArrayList getTags()
	{
		return m_tags;
	}

	protected ArrayList getValues()
	{
		return m_values;
	}
	public void addPair(String tag, String value) 
	{
		addTag(tag);
		addValue(value);
	}
	protected void addTag(String value) 
	{
		getTags().add(value);
	}
	protected void addValue(String value) 
	{
		getValues().add(value);
	}

	// Matches <span id="#s{prefix}_{tag}"/> in any letter case
	protected String constructPattern(String tag)
	{
		String pattern = START_PATTERN + m_strPrefix + MIDDLE_PATTERN + tag + END_PATTERN;

		return pattern;
	}

	public String execute(String content)
	{

		int size = getTags().size();

		// Pairs apply in insertion order to the running result, so a repeated tag finds nothing
		// left after its first pair, and a value that contains a later pair's tag gets that tag
		// replaced too.
		for (int i=0; i < size; i++) {

			String key = (String)getTags().get(i);
			String pattern = constructPattern(key);
			String replace = (String)getValues().get(i);

			// quoteReplacement keeps $ and backslash in values literal, but the tag goes into the
			// pattern unquoted and is read as regex.
			content = content.replaceAll(pattern, Matcher.quoteReplacement(replace));
		}

		return content;
	}


	public static void main(String args[])
	{
		// Matches a bean, global or property tag with any name, so main prints the text with the
		// #sb_xyz span replaced by 11111.
		String p = "<[s|S][p|P][a|A][n|N]\\s+[i|I][d|D]\\s*=\\s*\"#s[b|g|p]_\\S+\"\\s*/>";
		String b = "xxx xxx -----<span id=\"#sb_xyz\"/>------zzzz";
		String r = "11111";
		String s = b.replaceAll(p, r);
		System.out.println("[" + s + "]");

	}

}
