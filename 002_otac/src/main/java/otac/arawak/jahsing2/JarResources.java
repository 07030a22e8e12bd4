package otac.arawak.jahsing2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The files of a zip or jar archive (a skin), read into memory when it is made. Entry names are
 * kept as the archive spells them and in archive order; callers match them in any case. A file
 * that cannot be read gives no entries.
 */
public class JarResources {

	private Hashtable resources = new Hashtable();
	private String entryNames[] = new String[0];

	public JarResources(String jarFileName) {
		Vector names = new Vector();
		try {
			ZipFile zf = new ZipFile(jarFileName);
			try {
				Enumeration e = zf.entries();
				while (e.hasMoreElements()) {
					ZipEntry ze = (ZipEntry) e.nextElement();
					if (ze.isDirectory()) continue;
					InputStream in = zf.getInputStream(ze);
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte buf[] = new byte[8192];
					int n;
					while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
					in.close();
					resources.put(ze.getName(), out.toByteArray());
					names.addElement(ze.getName());
				}
			} finally {
				zf.close();
			}
		} catch (IOException ie) {
			System.err.println("Error reading " + jarFileName + ": " + ie);
		}
		entryNames = new String[names.size()];
		names.copyInto(entryNames);
	}

	public String[] getJarEntries() {
		return entryNames;
	}

	/**
	 * The bytes of the named entry, or null when there is no such entry.
	 */
	public byte[] getResource(String name) {
		return (byte[]) resources.get(name);
	}
}
