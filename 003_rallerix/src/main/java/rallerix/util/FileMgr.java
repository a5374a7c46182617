/*
 * Static helpers that write a string to a file and read a text file into a string or an in-memory
 * stream, all in the platform default charset. The readers rebuild the text line by line, so every
 * line ending becomes "\n".
 */
package rallerix.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileMgr
{
	public static void save(File f, String content) 
		throws FileNotFoundException, IOException
	{

		// FileOutputStream truncates an existing file, and the finally block closes it even when
		// write fails.
		FileOutputStream fos = new FileOutputStream(f);
		try {
			fos.write(content.getBytes());
		} finally {
			fos.close();
		}

	}

	/**
	 * Reads with the default charset, turns every backslash into a forward slash and ends every
	 * line, the last one included, with "\n". The stream gives the text back in the default
	 * charset.
	 */
	public static InputStream replaceBackSlash2ForSlash(String file) 
		throws Exception
	{
		FileInputStream fis = new FileInputStream(file);
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader br = new BufferedReader(isr);
		String str = null;
		StringBuffer lineBuffer = new StringBuffer();
		try {
			while((str = br.readLine()) != null){
				str = str.replace('\\', '/');
				lineBuffer.append(str + "\n");
			}
		} finally {
			br.close();
			isr.close();
			fis.close();
		}
		// The whole file is held in memory before the stream is built.
		ByteArrayInputStream bais = new ByteArrayInputStream(lineBuffer.toString().getBytes());
		return bais;

	}

	public static String removeFileExtension(String name, String ext) 
	{

		String result = null;
			// ext is a regular expression, and every match is removed, not just a trailing one:
			// with ".java", "a.java.bak" becomes "a.bak".
			result = name.replaceAll(ext, "");

		return result;
	}

	public static String getContent(String filename) 
		throws Exception
	{

		FileInputStream fis = new FileInputStream(filename);
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader br = new BufferedReader(isr);
		String str = null;
		StringBuffer result = new StringBuffer();
		try {
			while((str = br.readLine()) != null){
				// An empty file gives an empty string, and a last line without a newline still
				// gains one.
				result.append(str + "\n");
			}
		} finally {
			br.close();
			isr.close();
			fis.close();
		}

		return result.toString();
	}

}
