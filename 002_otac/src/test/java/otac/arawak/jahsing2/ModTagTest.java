package otac.arawak.jahsing2;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class ModTagTest {

	static File makeMod(String signature) throws Exception {
		byte mod[] = new byte[1084 + 1024];
		Mp3TagTest.put(mod, "Test Song", 0);
		Mp3TagTest.put(mod, "Bob ", 20);
		Mp3TagTest.put(mod, "Marley", 50);
		Mp3TagTest.put(mod, "Live", 80);
		Mp3TagTest.put(mod, signature, 1080);
		File f = File.createTempFile("jahsing", ".mod");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(mod);
		out.close();
		return f;
	}

	@Test
	public void tagComesFromModuleHeader() throws Exception {
		ModTag tag = new ModTag(makeMod("M.K.").getPath());
		assertEquals("Test Song", tag.Track_name);
		assertEquals("Bob Marley", tag.Artist_name);
		assertEquals("Live", tag.Album_name);
		assertEquals("4", tag.numTracks);
		assertEquals("31", tag.numSamples);

		assertEquals("8", new ModTag(makeMod("8CHN").getPath()).numTracks);
		// No signature: an old 15-sample, 4-channel module
		tag = new ModTag(makeMod("\0\0\0\0").getPath());
		assertEquals("15", tag.numSamples);
		assertEquals("4", tag.numTracks);
	}
}
