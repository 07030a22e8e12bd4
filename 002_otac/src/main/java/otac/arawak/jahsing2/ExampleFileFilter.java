package otac.arawak.jahsing2;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files whose extension (text after the last
 * '.', without it) is one of those added, in any case.
 */
public class ExampleFileFilter extends FileFilter {

	private Vector extensions = new Vector();
	private String description = "";

	public void addExtension(String extension) {
		extensions.addElement(extension.toLowerCase());
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public boolean accept(File f) {
		if (f.isDirectory()) return true;
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		return dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase());
	}
}
