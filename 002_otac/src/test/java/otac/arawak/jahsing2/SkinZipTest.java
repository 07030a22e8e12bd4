/*
 * Tests how skin bitmaps are found inside a zipped skin. A .wsz file is written with mixed-case
 * entries in a subdirectory, each a blank BMP of a different width. The width of the image
 * returned shows which entry JahSingFrame.retrieveImagefromZip picked from the JarResources index.
 * A name with no entry gives null.
 */
package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class SkinZipTest {

	/** An uncompressed 24-bit BMP of the given size, all black. */
	static byte[] bmp(int w, int h) {
		// Only the headers are filled in; the pixel area stays zero, so the image is black.
		int row = (w * 3 + 3) & ~3;
		ByteBuffer b = ByteBuffer.allocate(54 + row * h).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 'B').put((byte) 'M').putInt(54 + row * h).putInt(0).putInt(54);
		b.putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24).putInt(0).putInt(row * h);
		// Resolution 2835 pixels per metre both ways, and no palette colours.
		b.putInt(2835).putInt(2835).putInt(0).putInt(0);
		return b.array();
	}

	@Test
	public void skinBitmapsAreFoundInAnyCase() throws Exception {
		File f = File.createTempFile("skin", ".wsz");
		f.deleteOnExit();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f));
		// Upper, lower and mixed case under a "Skin/" directory, so the lookup has to ignore both
		// case and the directory.
		String names[] = {"Skin/EQMAIN.BMP", "Skin/MAIN.BMP", "Skin/cbuttons.bmp"};
		int widths[] = {20, 30, 40};
		for (int i = 0; i < names.length; i++) {
			zip.putNextEntry(new ZipEntry(names[i]));
			zip.write(bmp(widths[i], 2));
		}
		zip.close();

		JarResources jr = new JarResources(f.getPath());
		assertEquals(3, jr.getJarEntries().length);
		// "main.bmp" finds "Skin/MAIN.BMP", as its width of 30 shows.
		Image main = JahSingFrame.retrieveImagefromZip(jr, "main.bmp");
		assertEquals(30, main.getWidth(null));
		assertEquals(40, JahSingFrame.retrieveImagefromZip(jr, "CButtons.bmp").getWidth(null));
		assertNull(JahSingFrame.retrieveImagefromZip(jr, "posbar.bmp"));
	}
}
