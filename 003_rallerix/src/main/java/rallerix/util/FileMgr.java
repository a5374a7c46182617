package rallerix.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringBufferInputStream;

public class FileMgr
{
	public static void save(File f, String content) 
		throws FileNotFoundException, IOException
	{

		// Overwrites f. getBytes uses the platform default charset.
		FileOutputStream fos = new FileOutputStream(f);
		fos.write(content.getBytes());
		fos.close();

	}

	/**
	 * Reads with the default charset, turns every backslash into a forward slash and ends every
	 * line, the last one included, with "\n".
	 */
	public static InputStream replaceBackSlash2ForSlash(String file) 
		throws Exception
	{
		FileInputStream fis = new FileInputStream(file);
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader br = new BufferedReader(isr);
		String str = null;
		StringBuffer lineBuffer = new StringBuffer();
		while((str = br.readLine()) != null){
			str = str.replace('\\', '/');
			lineBuffer.append(str + "\n");
		}
		br.close();
		isr.close();
		fis.close();
		// StringBufferInputStream keeps only the low eight bits of each char.
		StringBufferInputStream sbis = new StringBufferInputStream(lineBuffer.toString());
		return sbis;

	}

	public static String removeFileExtension(String name, String ext) 
	{

		String result = null;
			// ext is a regex, and every match anywhere in name is removed: "notes.txt" with ext
			// "txt" gives "notes.".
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
		while((str = br.readLine()) != null){
			// readLine drops \r\n or \n, so every line ends with a single \n, the last one
			// included; an empty file gives "".
			result.append(str + "\n");
		}
		br.close();
		isr.close();
		fis.close();

		return result.toString();
	}

}
