/*
 * Assembles a javac command string from a bin directory, an optional source root, an optional
 * output directory, an optional class path and a class name. Each optional part becomes an empty
 * string when unset, so get always joins four space-separated fields. If setJavacPath has not been
 * called, the command starts with the text null.
 */
package rallerix.compiler;

import java.io.File;

public class JavacCommandLine {

	private static final String JAVAC = "javac";
	private static final String EXT_JAVA = ".java";

	private String m_strJavac;
	private String m_strSrcPath;
	private String m_strClasses;
	private String m_strClassPath;
	private String m_strJavaSrcFile; // fully qualified class name


	public void setJavacPath(String strValue) {

			// Example: bin directory /jdk/bin gives /jdk/bin/javac on Unix.
			m_strJavac = strValue + File.separator + JAVAC;

	}
	public String getJavac() {
		return m_strJavac;
	}




	public void setJavaSourcePath(String strValue) {
		m_strSrcPath = strValue;
	}

	protected String getJavaSourcePathParam() {
		
		return (m_strSrcPath == null) ? "" : m_strSrcPath + File.separator;

	}

	public void setJavaClassesPath(String strValue) {
		m_strClasses = strValue;
	}

	public String getJavaClassesPathParam() {


		// The output directory becomes "-d <dir>", with the option and its value in one string.
		return (m_strClasses == null) ? "" : "-d " + m_strClasses;


	}

	public void setJavaClassPath(String strValue) {
		m_strClassPath = strValue;
	}

	public String getJavaClassPathParam() {

		return (m_strClassPath == null) ? "" : "-classpath " + m_strClassPath;

	}


	public void setJavaSourceFile(String strValue) {

		m_strJavaSrcFile = strValue;

	}
	public String getJavaSourceFileParam() {

		// Example: source path "src" and "pkg.Foo" give "src/pkg/Foo.java" on Unix; with no
		// source path, "pkg/Foo.java".
		m_strJavaSrcFile = (m_strJavaSrcFile == null) ? ""
			: m_strJavaSrcFile;

		// Replaces the stored name in place; a second call finds no dots left and gives the same
		// path.
		m_strJavaSrcFile = m_strJavaSrcFile.replace('.', '/');

		return getJavaSourcePathParam() +
			m_strJavaSrcFile + EXT_JAVA;

	}

	/**
	 * Example: javac path J, classes C, no class path and pkg.Foo give "J -d C  pkg/Foo.java",
	 * with two spaces where the class path is empty.
	 */
	public String get() {
		return getJavac() + " " +
			getJavaClassesPathParam() + " " +
			getJavaClassPathParam() + " " +
			getJavaSourceFileParam();
	}


} // JavacCommandLine
