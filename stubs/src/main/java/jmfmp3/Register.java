/*
 * Installs the stand-in MP3 decoder (jmfmp3.MP3Decoder) into JMF, as a JMF plug-in is installed:
 * PlugInManager.addPlugIn, then PlugInManager.commit to write the registry file jmf.properties.
 * JMF reads that file from the first class path entry that has one beside it (in a folder entry,
 * or in the folder holding a jar entry) and commit fails when there is none, so main first makes
 * an empty one beside the first class path entry (or in the folder given as the argument, which
 * must then be on the class path). Run it once with the player's class path before the player.
 */
package jmfmp3;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.media.Format;
import javax.media.PlugInManager;

public class Register {

	public static void main(String[] args) throws IOException {
		if (registryFile() == null) {
			File dir = args.length > 0 ? new File(args[0]) : folderOf(System.getProperty("java.class.path").split(File.pathSeparator)[0]);
			new File(dir, "jmf.properties").createNewFile();
		}
		register();
		PlugInManager.commit();
		System.out.println("MP3 decoder registered in " + registryFile());
	}

	/**
	 * Adds the decoder to this run's JMF codec list (false when it is there already) and puts it
	 * first, ahead of JMF's own layer I/II decoder: JMF's MPEG parser names MP3 data "mpegaudio" too
	 * when an ID3v2 tag comes before it.
	 */
	@SuppressWarnings("unchecked")
	public static boolean register() {
		String name = MP3Decoder.class.getName();
		boolean added = PlugInManager.addPlugIn(name, MP3Decoder.INPUTS, new Format[] { MP3Decoder.OUTPUTS[0] }, PlugInManager.CODEC);
		Vector<Object> codecs = PlugInManager.getPlugInList(null, null, PlugInManager.CODEC);
		codecs.remove(name);
		codecs.add(0, name);
		PlugInManager.setPlugInList(codecs, PlugInManager.CODEC);
		return added;
	}

	private static File folderOf(String classPathEntry) {
		File f = new File(classPathEntry).getAbsoluteFile();
		String name = f.getName().toLowerCase();
		return name.endsWith(".jar") || name.endsWith(".zip") ? f.getParentFile() : f;
	}

	/** The jmf.properties JMF reads: the first found beside a class path entry. */
	static File registryFile() {
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File f = new File(folderOf(entry), "jmf.properties");
			if (f.isFile()) return f;
		}
		return null;
	}
}
