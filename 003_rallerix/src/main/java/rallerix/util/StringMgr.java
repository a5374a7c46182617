/*
 * Escapes backslashes, double quotes, newlines and tabs with a backslash, so the text can sit
 * inside a double-quoted literal, and capitalises a word's first letter.
 */
package rallerix.util;

public class StringMgr
{

	public static String toUpperCaseFirstLetter(String word)
	{
		// An empty word throws StringIndexOutOfBoundsException, since substring(0,1) needs one
		// character.
		String upper = word.substring(0,1).toUpperCase();
		String last = word.substring(1);
		return new String(upper+last);
	}

	public static String escapeDoubleQuote(String value)
	{
		return value.replaceAll("\"", "\\\\\"");
	}

	public static String escapeBackSlash(String value)
	{
		// Doubles each backslash: a\b becomes a\\b. It runs before the other escapes.
		return value.replace("\\", "\\\\");
	}

	public static String escapeNewLine(String value)
	{
		return value.replaceAll("\n", "\\\\n");
	}

	public static String escapeTab(String value)
	{
		return value.replaceAll("\t", "\\\\t");
	}

	public static String escapeSpecialLetterInString(String value)
	{
		// Backslashes go first so that the ones added by later escapes are not doubled: a"b ends
		// as a\"b, while the other order would give a\\"b.
		value = escapeBackSlash(value);
		value = escapeDoubleQuote(value);
		value = escapeNewLine(value);
		value = escapeTab(value);
		return value;
	}

}
