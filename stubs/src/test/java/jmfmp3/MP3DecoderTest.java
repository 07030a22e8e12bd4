package jmfmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;

import org.junit.Test;

public class MP3DecoderTest {

	/**
	 * 125 silent MPEG-1 layer III frames (32 kbit/s, 48 kHz, mono: 96 bytes and 1152 samples each,
	 * 3 s in all). JMF's parser hands them over in 4000-byte chunks that split frames, and the
	 * player's time at the end counts the samples that reached the renderer.
	 */
	@Test
	public void registeredDecoderPlaysAnMp3ThroughJmfToItsEnd() throws Exception {
		byte[] frame = new byte[96];
		frame[0] = (byte) 0xff;
		frame[1] = (byte) 0xfb;
		frame[2] = 0x14;
		frame[3] = (byte) 0xc0;
		File mp3 = File.createTempFile("silence", ".mp3");
		mp3.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(mp3)) {
			for (int i = 0; i < 125; i++) out.write(frame);
		}
		Register.register();
		Player player = Manager.createRealizedPlayer(new MediaLocator(mp3.toURI().toURL()));
		CountDownLatch end = new CountDownLatch(1);
		player.addControllerListener(e -> {
			if (e instanceof EndOfMediaEvent) end.countDown();
		});
		player.start();
		assertTrue(end.await(20, TimeUnit.SECONDS));
		assertEquals(3.0, player.getMediaTime().getSeconds(), 0.03);
		player.close();
	}
}
