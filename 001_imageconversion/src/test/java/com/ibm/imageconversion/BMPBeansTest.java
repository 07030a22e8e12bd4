/*
 * Checks the decoder and encoder beans end to end. bmp builds small bitmap files byte by byte,
 * pixels reads any Image back as 0xRRGGBB ints, and recorder makes listeners that log the names of
 * the methods called on them. The tests cover every input kind on one reused decoder, round trips
 * through the encoder, each fault reaching its listener method, the JavaBeans features found by
 * introspection, and the packed, run-length and OS/2 layouts.
 */
package com.ibm.imageconversion;

import static org.junit.Assert.*;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.beans.*;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.*;

import javax.imageio.ImageIO;
import javax.swing.JButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.imageconversion.event.*;

public class BMPBeansTest {
	/**
	 * Colours as 0xRRGGBB, the form pixels returns.
	 */
	static final int R = 0xff0000, G = 0x00ff00, B = 0x0000ff, W = 0xffffff, K = 0;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A BMP file: the 40-byte info header (or the 12-byte OS/2 one), palette, then data. */
	static byte[] bmp(boolean os2, int width, int height, int bits, int compression, int[] palette, int... data) {
		// Pixel data begins after the 14-byte file header, the info header and the palette.
		int entry = os2 ? 3 : 4, header = os2 ? 12 : 40, offset = 14 + header + palette.length * entry;
		ByteBuffer b = ByteBuffer.allocate(offset + data.length).order(ByteOrder.LITTLE_ENDIAN);
		// The total size counts the data bytes exactly as given, so callers pass rows already
		// padded.
		b.put((byte) 'B').put((byte) 'M').putInt(offset + data.length).putInt(0).putInt(offset).putInt(header);
		// OS/2 header: 16-bit width, height, planes and bits. The 40-byte form adds compression,
		// data size, zero resolution, the palette length as colours used, and zero important
		// colours.
		if (os2)
			b.putShort((short) width).putShort((short) height).putShort((short) 1).putShort((short) bits);
		else
			b.putInt(width).putInt(height).putShort((short) 1).putShort((short) bits).putInt(compression)
				.putInt(data.length).putInt(0).putInt(0).putInt(palette.length).putInt(0);
		for (int c : palette) {
			// Blue, green, red, plus a zero reserved byte in the 40-byte form.
			b.put((byte) c).put((byte) (c >> 8)).put((byte) (c >> 16));
			if (!os2)
				b.put((byte) 0);
		}
		for (int v : data)
			b.put((byte) v);
		return b.array();
	}

	static int[] pixels(Image image) {
		// Drawing into an RGB buffer gives one known pixel layout for any Image, including the
		// decoder's Toolkit images.
		BufferedImage bi = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
		bi.getGraphics().drawImage(image, 0, 0, null);
		int[] p = bi.getRGB(0, 0, bi.getWidth(), bi.getHeight(), null, 0, bi.getWidth());
		// getRGB sets the alpha byte to 0xff; masking it off leaves values comparable with the
		// constants.
		for (int i = 0; i < p.length; i++)
			p[i] &= 0xffffff;
		return p;
	}

	/**
	 * Decodes from a byte array with no listeners and returns the pixels of the result.
	 */
	static int[] decode(byte[] data) {
		BMPDecoder decoder = new BMPDecoder();
		decoder.setInputAsArray(data);
		decoder.triggerAction();
		return pixels(decoder.getResult());
	}

	/** A listener of the given type that notes the name of each call. */
	static <T> T recorder(Class<T> type, List<String> calls) {
		// A dynamic proxy of the interface: every call, whatever its arguments, appends the method
		// name and returns null, which suits the void listener methods.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			calls.add(method.getName());
			return null;
		}));
	}

	@Test
	public void decodesEachKindOfInputWithOneDecoder() throws Exception {
		// 8 bits, 3x2, bottom-up: rows of 3 bytes padded to 4.
		byte[] data = bmp(false, 3, 2, 8, 0, new int[] { K, R, G, B }, 3, 3, 0, 0, 1, 2, 3, 0);
		File file = tmp.newFile("t.bmp");
		Files.write(file.toPath(), data);
		List<String> calls = new ArrayList<>();
		BMPDecoder decoder = new BMPDecoder();
		decoder.addDecodingListener(recorder(DecodingListener.class, calls));
		decoder.addTriggerNextActionListener(recorder(TriggerNextActionListener.class, calls));
		decoder.addPropertyChangeListener(e -> calls.add(e.getPropertyName()));
		List<String> errors = new ArrayList<>();
		decoder.addDecodingErrorListener(recorder(DecodingErrorListener.class, errors));
		// Index 3 is B and 0 is K: the first stored row 3, 3, 0 becomes the bottom image row B, B,
		// K, and the second row 1, 2, 3 becomes the top row R, G, B.
		int[] expected = { R, G, B, B, B, K };
		// The player reuses one decoder: bytes from a skin zip, then file names.
		decoder.setInputAsArray(data);
		decoder.triggerAction();
		assertArrayEquals(expected, pixels(decoder.getResult()));
		assertEquals(8, decoder.getNoOfBitsPerPixel());
		// With no FetchArguments listener, the order is the setter's property event,
		// decodingStarted, the result property, decodingOver, then the next action.
		assertEquals(Arrays.asList("inputAsArray", "decodingStarted", "result", "decodingOver", "triggerNextActionCalled"), calls);
		// The previous action marked the inputs used, so this setter starts afresh and no double
		// input arises.
		decoder.setInputFilename(file.getPath());
		decoder.triggerAction();
		assertArrayEquals(expected, pixels(decoder.getResult()));
		decoder.setInputURL(file.toURI().toURL().toString());
		decoder.triggerAction();
		assertArrayEquals(expected, pixels(decoder.getResult()));
		// From now on each setter runs the action itself, so no triggerAction call follows.
		decoder.setAutoAction(true);
		// A 1x1 24-bit pixel stored as blue 0, green 0, red 255, plus one padding byte.
		decoder.setInputAsInputStream(new ByteArrayInputStream(bmp(false, 1, 1, 24, 0, new int[0], 0, 0, 255, 0)));
		assertArrayEquals(new int[] { R }, pixels(decoder.getResult()));
		assertEquals(24, decoder.getNoOfBitsPerPixel());
		// None of the four actions reported a fault.
		assertEquals(Collections.emptyList(), errors);
	}

	@Test
	public void cropsOfTheResultDropTheirObserverCleanly() throws Exception {
		BMPDecoder decoder = new BMPDecoder();
		// One row of blue, green and red pixels, padded with three bytes to 12.
		decoder.setInputAsArray(bmp(false, 3, 1, 24, 0, new int[0], 255, 0, 0, 0, 255, 0, 0, 0, 255, 0, 0, 0));
		decoder.triggerAction();
		// The crop keeps columns 1 and 2, the green and red pixels.
		Image crop = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(decoder.getResult().getSource(), new CropImageFilter(1, 0, 2, 1)));
		// As the player's slider does: a button that does not show the crop asks its size, then drops
		// its watch while the crop is still being produced.
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Anything printed to the error stream while the crop is sized is captured, and it must be
		// empty.
		System.setErr(new PrintStream(printed));
		try {
			// A JButton serves as the image observer.
			assertEquals(2, crop.getWidth(new JButton()));
		} finally {
			System.setErr(err);
		}
		assertEquals("", printed.toString());
		assertArrayEquals(new int[] { G, R }, pixels(crop));
	}

	@Test
	public void roundTripsThroughEncoderAndDecoder() throws Exception {
		BufferedImage image = new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, 5, 3, new int[] { R, G, B, W, K, K, W, B, G, R, R, R, G, G, B }, 0, 5);
		int[] expected = pixels(image);
		// Five distinct colours give an 8-bit palette when 24 bits are not forced.
		for (boolean as24 : new boolean[] { true, false }) {
			BMPEncoder encoder = new BMPEncoder();
			encoder.setSaveAs24bitBmp(as24);
			encoder.setWriteIntoBytes(true);
			encoder.setInputImage(image);
			encoder.triggerAction();
			byte[] bytes = encoder.getResultAsBytes();
			assertEquals(as24 ? 24 : 8, encoder.getNoOfBitsPerPixel());
			assertArrayEquals(expected, decode(bytes));
			// A separate reader must agree, showing the headers follow the format.
			assertArrayEquals("read by ImageIO", expected, pixels(ImageIO.read(new ByteArrayInputStream(bytes))));
		}
		// To a file, then back by name.
		File file = new File(tmp.getRoot(), "out.bmp");
		BMPEncoder encoder = new BMPEncoder();
		encoder.setInputFilename(file.getPath());
		encoder.setInputImage(image);
		encoder.triggerAction();
		BMPDecoder decoder = new BMPDecoder();
		decoder.setInputFilename(file.getPath());
		decoder.triggerAction();
		assertArrayEquals(expected, pixels(decoder.getResult()));
		// Only file output was chosen, so no byte result is kept.
		assertNull(encoder.getResultAsBytes());
		// More than 256 colours cannot have an 8-bit palette; the stream result feeds a decoder.
		BufferedImage many = new BufferedImage(300, 1, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 300; x++)
			many.setRGB(x, 0, x * 0x10203);
		// The filename stays set but is ignored, since a stream result turns file output off.
		encoder.setWriteIntoStream(true);
		encoder.setInputImage(many);
		encoder.triggerAction();
		assertEquals(24, encoder.getNoOfBitsPerPixel());
		// The encoder's stream result serves directly as the decoder's input.
		decoder.setInputAsInputStream(encoder.getResultAsStream());
		decoder.triggerAction();
		assertArrayEquals(pixels(many), pixels(decoder.getResult()));
	}

	@Test
	public void faultsReachTheErrorListeners() throws Exception {
		List<String> calls = new ArrayList<>();
		BMPDecoder decoder = new BMPDecoder();
		decoder.addDecodingErrorListener(recorder(DecodingErrorListener.class, calls));
		decoder.addActionErrorListener(recorder(ActionErrorListener.class, calls));
		decoder.addTriggerNextActionListener(recorder(TriggerNextActionListener.class, calls));
		// No input at all: the IllegalStateException reaches both the ActionError recorder and the
		// DecodingError recorder's actionErrorCalled, hence two entries.
		decoder.triggerAction();
		// A missing file fails to open, so it counts as a read error, not an invalid name.
		decoder.setInputFilename(new File(tmp.getRoot(), "missing.bmp").getPath());
		decoder.triggerAction();
		// A directory name is an invalid name.
		decoder.setInputFilename(tmp.getRoot().getPath());
		decoder.triggerAction();
		// The wrong signature makes an invalid format.
		decoder.setInputAsArray("GIF89a not a bitmap at all".getBytes());
		decoder.triggerAction();
		// 60 bytes hold the 54 header bytes and 6 of the 16 data bytes; the second row at offset
		// 62 lies past the end, so it is reported as truncated, another invalid format.
		decoder.setInputAsArray(Arrays.copyOf(bmp(false, 2, 2, 24, 0, new int[0], new int[16]), 60));
		decoder.triggerAction();
		// Two setters with no action between them give a mask of two kinds and a double-input
		// report.
		decoder.setInputURL("no such scheme");
		decoder.setInputAsArray(bmp(false, 1, 1, 24, 0, new int[0], 0, 0, 0, 0));
		decoder.triggerAction();
		// Every action failed, and the last one left a null result.
		assertNull(decoder.getResult());
		// No triggerNextActionCalled appears, since no action succeeded.
		assertEquals(Arrays.asList("actionErrorCalled", "actionErrorCalled", "inputFileError", "invalidFilename",
			"invalidFileFormat", "invalidFileFormat", "doubleInputStream"), calls);
		calls.clear();
		BMPEncoder encoder = new BMPEncoder();
		encoder.addEncodingErrorListener(recorder(EncodingErrorListener.class, calls));
		encoder.setInputFilename(new File(tmp.getRoot(), "e.bmp").getPath());
		// No image yet: the name is valid, so the image check reports first.
		encoder.triggerAction();
		encoder.setInputImage(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
		// A directory is refused before the image is grabbed.
		encoder.setInputFilename(tmp.getRoot().getPath());
		encoder.triggerAction();
		// The folder does not exist, so creating the file fails.
		encoder.setInputFilename(new File(tmp.getRoot(), "no/dir.bmp").getPath());
		encoder.triggerAction();
		assertEquals(Arrays.asList("imageLoadError", "invalidFilename", "outputFileError"), calls);
	}

	@Test
	public void introspectionReportsTheBeanInfoFeatures() throws Exception {
		// Introspector finds properties from get and set methods, set-only and get-only ones
		// included, and event sets from add and remove pairs, with the count of listener methods.
		String common = "autoAction:boolean debug:boolean";
		String events = "actionError:ActionErrorListener:1 fetchArguments:FetchArgumentsListener:1 "
			+ "propertyChange:PropertyChangeListener:1 triggerNextAction:TriggerNextActionListener:1";
		assertFeatures(FunctionBean.class, common, events);
		// 8 is the seven decoder methods plus the inherited actionErrorCalled; 5 for encoding
		// errors counts the same way.
		assertFeatures(BMPDecoder.class, common + " inputAsArray:byte[] inputAsInputStream:ByteArrayInputStream "
			+ "inputFilename:String inputURL:String noOfBitsPerPixel:int result:Image",
			events + " decoding:DecodingListener:2 decodingError:DecodingErrorListener:8");
		assertFeatures(BMPEncoder.class, common + " inputFilename:String inputImage:Image noOfBitsPerPixel:int "
			+ "resultAsBytes:byte[] resultAsStream:ByteArrayInputStream saveAs24bitBmp:boolean writeIntoBytes:boolean "
			+ "writeIntoStream:boolean", events + " encoding:EncodingListener:2 encodingError:EncodingErrorListener:5");
	}

	static void assertFeatures(Class<?> bean, String properties, String events) throws Exception {
		BeanInfo info = Introspector.getBeanInfo(bean);
		Set<String> found = new TreeSet<>();
		for (PropertyDescriptor p : info.getPropertyDescriptors())
			if (!p.getName().equals("class"))
				found.add(p.getName() + ":" + p.getPropertyType().getSimpleName());
		assertEquals(new TreeSet<>(Arrays.asList(properties.split(" "))), found);
		found.clear();
		for (EventSetDescriptor e : info.getEventSetDescriptors())
			found.add(e.getName() + ":" + e.getListenerType().getSimpleName() + ":" + e.getListenerMethods().length);
		assertEquals(new TreeSet<>(Arrays.asList(events.split(" "))), found);
	}

	@Test
	public void decodesRunLengthEncodedRows() {
		// Grey levels i * 0x111111 keep each index easy to tell apart.
		int[] palette = new int[16];
		for (int i = 0; i < 16; i++)
			palette[i] = i * 0x111111;
		// RLE8, 4x3, bottom row first.
		int[] rle8 = { 2, 1, 0, 0, // run of two 1s, end of line
			0, 3, 4, 5, 6, 0, 1, 7, 0, 0, // literal 4 5 6 padded to even, run of one 7, end of line
			0, 2, 1, 0, 1, 9, 0, 1 }; // move right by 1, one 9, end of bitmap
		// Rows go bottom first: row 0 gets 1, 1, row 1 gets 4, 5, 6, 7, and the delta moves row 2
		// one pixel right before the 9. Unwritten pixels stay black, and the expected array lists
		// the top row first.
		int[] p = decode(bmp(false, 4, 3, 8, 1, palette, rle8));
		assertArrayEquals(new int[] { K, palette[9], K, K, palette[4], palette[5], palette[6], palette[7], palette[1], palette[1], K, K }, p);
		// RLE4, 9x1: a run alternates the two nibbles; five literal nibbles take three bytes plus one of padding.
		int[] rle4 = { 3, 0x12, 0, 5, 0x45, 0x67, 0x80, 0, 1, 0x90, 0, 1 };
		// Run 3 of 0x12 gives 1, 2, 1; the literal gives 4 to 8, and its padding byte 0 is
		// skipped; run 1 of 0x90 gives 9.
		p = decode(bmp(false, 9, 1, 4, 2, palette, rle4));
		int[] expected = new int[9];
		int i = 0;
		for (int index : new int[] { 1, 2, 1, 4, 5, 6, 7, 8, 9 })
			expected[i++] = palette[index];
		assertArrayEquals(expected, p);
	}

	@Test
	public void decodesPackedRowsWithPadding() {
		// 4 bits, 3x2 bottom-up: each row 2 bytes of nibbles plus 2 of padding.
		int[] p = decode(bmp(false, 3, 2, 4, 0, new int[] { K, R, G, B }, 0x30, 0x10, 0, 0, 0x12, 0x30, 0, 0));
		// Bottom row bytes 0x30, 0x10 give nibbles 3, 0, 1, that is B, K, R; the top row 0x12,
		// 0x30 gives R, G, B.
		assertArrayEquals(new int[] { R, G, B, B, K, R }, p);
		// 1 bit, 9x2 top-down (negative height): 2 bytes per row plus 2 of padding.
		p = decode(bmp(false, 9, -2, 1, 0, new int[] { K, W }, 0xa0, 0x80, 0, 0, 0x00, 0x00, 0, 0));
		// 0xa0 0x80 set pixels 0, 2 and 8 of the first row, and the negative height keeps that row
		// on top.
		assertArrayEquals(new int[] { W, K, W, K, K, K, K, K, W, K, K, K, K, K, K, K, K, K }, p);
		// The OS/2 header has 16-bit sizes and 3-byte palette entries.
		p = decode(bmp(true, 9, 1, 1, 0, new int[] { B, G }, 0x01, 0x80, 0, 0));
		// 0x01 0x80 set pixels 7 and 8, the last two, to palette entry 1.
		assertArrayEquals(new int[] { B, B, B, B, B, B, B, G, G }, p);
	}
}
