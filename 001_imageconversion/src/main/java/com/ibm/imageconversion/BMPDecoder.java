/*
 * Turns bitmap bytes into an AWT Image. Each of the four setters stores one input and records its
 * kind in a bit mask. performAction reads that input's bytes with readInput, and decode parses the
 * headers and palette and fills a pixel array, passing run-length data to decodeRLE. A recognised
 * fault goes through error to the matching DecodingErrorListener method and ends the action with a
 * null result. Any other exception reaches both the ActionError and the DecodingError listeners
 * through fireActionErrorCalled.
 */
package com.ibm.imageconversion;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import com.ibm.imageconversion.event.*;

/**
 * Decodes a Windows or OS/2 bitmap (1, 4, 8 or 24 bits per pixel, uncompressed, RLE8 or RLE4)
 * into an Image. The input is a file name, a URL, a byte array or a stream; exactly one of them
 * may be set before each action. The result is ready when triggerAction returns.
 */
public class BMPDecoder extends FunctionBean {
	/**
	 * One bit per input kind, so inputsSet can tell no input, one input and several inputs apart.
	 */
	private static final int FILENAME = 1, URL_INPUT = 2, ARRAY = 4, STREAM = 8;
	/** The kinds of fault, one per DecodingErrorListener method. */
	private static final int INVALID_FILENAME = 0, INPUT_FILE_ERROR = 1, INVALID_URL = 2, INVALID_ARRAY = 3,
		INVALID_STREAM = 4, INVALID_FORMAT = 5, DOUBLE_INPUT = 6;
	private String inputFilename;
	private String inputURL;
	private byte[] inputAsArray;
	private ByteArrayInputStream inputAsInputStream;
	/** The inputs set since the last action; the next one set after an action starts afresh. */
	private int inputsSet = 0;
	/**
	 * Set once an action starts; the next setter then clears inputsSet, so inputs given before an
	 * action never mix with those given for the next one.
	 */
	private boolean inputsUsed = false;
	/**
	 * Null until an action succeeds, and set back to null by an action that fails while reading or
	 * decoding.
	 */
	private Image result;
	/**
	 * Bits per pixel of the last bitmap decoded; a failed action leaves it unchanged.
	 */
	private int noOfBitsPerPixel = 0;

public void addDecodingErrorListener(DecodingErrorListener listener) {
	listenerList.add(DecodingErrorListener.class, listener);
}
public void addDecodingListener(DecodingListener listener) {
	listenerList.add(DecodingListener.class, listener);
}
public void removeDecodingErrorListener(DecodingErrorListener listener) {
	listenerList.remove(DecodingErrorListener.class, listener);
}
public void removeDecodingListener(DecodingListener listener) {
	listenerList.remove(DecodingListener.class, listener);
}
public void setInputFilename(String inputFilename) {
	String old = this.inputFilename;
	this.inputFilename = inputFilename;
	inputSet(FILENAME, "inputFilename", old, inputFilename);
}
public void setInputURL(String inputURL) {
	String old = this.inputURL;
	this.inputURL = inputURL;
	inputSet(URL_INPUT, "inputURL", old, inputURL);
}
public byte[] getInputAsArray() {
	return inputAsArray;
}
public void setInputAsArray(byte[] inputAsArray) {
	byte[] old = this.inputAsArray;
	this.inputAsArray = inputAsArray;
	inputSet(ARRAY, "inputAsArray", old, inputAsArray);
}
public void setInputAsInputStream(ByteArrayInputStream inputAsInputStream) {
	ByteArrayInputStream old = this.inputAsInputStream;
	this.inputAsInputStream = inputAsInputStream;
	inputSet(STREAM, "inputAsInputStream", old, inputAsInputStream);
}
/**
 * Shared by the four setters. After an action the first setter starts a new mask, and a second
 * setter called before any action ORs in another bit, which readInput reports as a double input.
 * With autoAction set, inputChanged runs the action straight away on the input just given.
 */
private void inputSet(int kind, String property, Object old, Object value) {
	if (inputsUsed) {
		inputsSet = 0;
		inputsUsed = false;
	}
	inputsSet |= kind;
	propertyChange.firePropertyChange(property, old, value);
	inputChanged();
}
public Image getResult() {
	return result;
}
public int getNoOfBitsPerPixel() {
	return noOfBitsPerPixel;
}
private void setResult(Image result) {
	Image old = this.result;
	this.result = result;
	propertyChange.firePropertyChange("result", old, result);
}
/**
 * Marks the inputs used first, so a setter called afterwards, even from a listener, starts a new
 * input set. The finally block stores the image, or null, even when readInput throws. decodingOver
 * and a true return happen only when an image was made.
 */
protected boolean performAction() throws Exception {
	inputsUsed = true;
	for (DecodingListener l : listenerList.getListeners(DecodingListener.class))
		l.decodingStarted(new DecodingEvent(this));
	Image image = null;
	try {
		byte[] data = readInput();
		if (data != null)
			image = decode(data);
	} finally {
		setResult(image);
	}
	if (image == null)
		return false;
	debug("decoded " + image.getWidth(null) + "x" + image.getHeight(null) + ", " + noOfBitsPerPixel + " bits per pixel");
	for (DecodingListener l : listenerList.getListeners(DecodingListener.class))
		l.decodingOver(new DecodingEvent(this));
	return true;
}
/**
 * Reads the bytes of the one input that was set, or reports the fault and returns null.
 */
private byte[] readInput() throws IOException {
	// The mask equals one of the single kind constants only when exactly one setter ran since the
	// last action; a URL then an array gives 2 | 4 = 6 and falls to the default case.
	switch (inputsSet) {
	case FILENAME:
		debug("reading file " + inputFilename);
		// A blank name or a directory is reported as an invalid name; a name whose file cannot be
		// opened is reported as a read error instead.
		if (inputFilename == null || inputFilename.trim().length() == 0 || new File(inputFilename).isDirectory())
			return (byte[]) error("invalid file name: " + inputFilename, INVALID_FILENAME);
		try {
			return read(new FileInputStream(inputFilename));
		} catch (Exception exception) {
			return (byte[]) error("cannot read " + inputFilename + ": " + exception, INPUT_FILE_ERROR);
		}
	// A string the URL class cannot parse is an invalid URL; a parsed URL that cannot be opened or
	// read is a read error.
	case URL_INPUT:
		debug("reading URL " + inputURL);
		try {
			return read(new URL(inputURL).openStream());
		} catch (MalformedURLException exception) {
			return (byte[]) error("invalid URL: " + inputURL, INVALID_URL);
		} catch (IOException exception) {
			return (byte[]) error("cannot read " + inputURL + ": " + exception, INPUT_FILE_ERROR);
		}
	case ARRAY:
		if (inputAsArray == null || inputAsArray.length == 0)
			return (byte[]) error("no input bytes", INVALID_ARRAY);
		// Returned as it is, so decode reads the caller's array directly.
		return inputAsArray;
	case STREAM:
		// read drains the stream to its end, so decoding the same stream a second time finds no
		// bytes and reports an invalid stream.
		byte[] data = inputAsInputStream == null ? null : read(inputAsInputStream);
		if (data == null || data.length == 0)
			return (byte[]) error("no input stream data", INVALID_STREAM);
		return data;
	case 0:
		// No setter ran since the last action: this exception goes through triggerAction to the
		// ActionError listeners and to actionErrorCalled of the DecodingError listeners.
		throw new IllegalStateException("no input was set");
	default:
		return (byte[]) error("more than one input was set", DOUBLE_INPUT);
	}
}
/**
 * Reads the stream to its end and closes it.
 */
private static byte[] read(InputStream in) throws IOException {
	try {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1)
			out.write(buffer, 0, n);
		return out.toByteArray();
	} finally {
		// The stream is closed even when a read fails.
		in.close();
	}
}
/**
 * Tells the error listeners of a fault of the given kind; returns null for the caller to return.
 */
private Object error(String message, int kind) {
	debug(message);
	DecodingErrorEvent e = new DecodingErrorEvent(this, message);
	// Every DecodingErrorListener gets the same event, through the one method chosen by kind; the
	// event carries the message that debug prints.
	for (DecodingErrorListener l : listenerList.getListeners(DecodingErrorListener.class))
		switch (kind) {
		case INVALID_FILENAME: l.invalidFilename(e); break;
		case INPUT_FILE_ERROR: l.inputFileError(e); break;
		case INVALID_URL: l.invalidInputURL(e); break;
		case INVALID_ARRAY: l.invalidInputArray(e); break;
		case INVALID_STREAM: l.invalidInputStream(e); break;
		case INVALID_FORMAT: l.invalidFileFormat(e); break;
		case DOUBLE_INPUT: l.doubleInputStream(e);
		}
	return null;
}
/**
 * DecodingErrorListener instances sit in their own listener list, so they get actionErrorCalled
 * here as well as the base class's ActionError listeners; one registered both ways hears each
 * failure twice.
 */
protected void fireActionErrorCalled(ActionErrorEvent e) {
	super.fireActionErrorCalled(e);
	for (DecodingErrorListener l : listenerList.getListeners(DecodingErrorListener.class))
		l.actionErrorCalled(e);
}
/**
 * Reads an unsigned little-endian 16-bit value; bytes 0x34 0x12 give 0x1234.
 */
private static int u16(byte[] d, int o) {
	return (d[o] & 255) | (d[o + 1] & 255) << 8;
}
/**
 * Joins two 16-bit halves; the high half shifted by 16 fills bit 31, so a stored 0xFFFFFFFE comes
 * out as -2, which is how a negative height arrives.
 */
private static int s32(byte[] d, int o) {
	return u16(d, o) | u16(d, o + 2) << 16;
}
/**
 * Decodes a whole BMP file, or reports it as invalid and returns null.
 */
private Image decode(byte[] d) {
	try {
		// 26 bytes cover every field read from the 12-byte header; a shorter file with a 40-byte
		// header runs past the array and is reported as truncated.
		if (d.length < 26 || d[0] != 'B' || d[1] != 'M')
			return (Image) error("not a BMP file", INVALID_FORMAT);
		// Offset 10 holds where the pixel data starts, and offset 14 the size of the info header
		// that follows the 14-byte file header.
		int offset = s32(d, 10), headerSize = s32(d, 14);
		int width, height, bits, compression = 0, colours = 0, entrySize = 4;
		// The 12-byte OS/2 header has 16-bit width and height, no compression or colour count, and
		// 3-byte palette entries.
		if (headerSize == 12) {
			width = u16(d, 18);
			height = u16(d, 20);
			bits = u16(d, 24);
			entrySize = 3;
		} else if (headerSize >= 40) {
			width = s32(d, 18);
			height = s32(d, 22);
			bits = u16(d, 28);
			compression = s32(d, 30);
			colours = s32(d, 46);
		} else
			return (Image) error("unknown BMP header size " + headerSize, INVALID_FORMAT);
		// A negative height marks rows stored top-down.
		boolean topDown = height < 0;
		height = Math.abs(height);
		// Accepted: positive width, nonzero height, 1, 4, 8 or 24 bits, and compression 0, or 1
		// with 8 bits (RLE8), or 2 with 4 bits (RLE4).
		if (width <= 0 || height == 0 || (bits != 1 && bits != 4 && bits != 8 && bits != 24)
				|| !(compression == 0 || compression == 1 && bits == 8 || compression == 2 && bits == 4))
			return (Image) error("unsupported BMP: " + width + "x" + height + ", " + bits + " bits, compression " + compression,
				INVALID_FORMAT);
		// Always 256 entries, so any RLE8 index up to 255 finds an entry, which is black when it
		// lies beyond the file's palette.
		int[] palette = new int[256];
		if (bits <= 8) {
			// A zero or too large colour count means the full 2 to the power of bits entries, for
			// example 16 for 4 bits.
			if (colours <= 0 || colours > 1 << bits)
				colours = 1 << bits;
			// The palette starts right after the info header; each entry is blue, green, red, plus
			// a reserved byte in the 4-byte form, and is packed into 0xRRGGBB.
			for (int i = 0, p = 14 + headerSize; i < colours; i++, p += entrySize)
				palette[i] = (d[p + 2] & 255) << 16 | (d[p + 1] & 255) << 8 | (d[p] & 255);
		}
		int[] pixels = new int[width * height];
		if (compression == 0) {
			// Rows are padded to whole 32-bit words: 3 pixels at 8 bits give (24 + 31) / 32 * 4 =
			// 4 bytes, and 9 pixels at 1 bit also give 4.
			int rowBytes = (width * bits + 31) / 32 * 4;
			for (int r = 0; r < height; r++) {
				// File row r lands on image row r when top-down, else on height - 1 - r, since
				// bottom-up files store the lowest row first.
				int row = offset + r * rowBytes, y = topDown ? r : height - 1 - r;
				for (int x = 0; x < width; x++) {
					int rgb;
					if (bits == 24) {
						int q = row + x * 3;
						// 24-bit pixels are stored blue, green, red.
						rgb = (d[q + 2] & 255) << 16 | (d[q + 1] & 255) << 8 | (d[q] & 255);
					} else {
						// Pixels are packed from the high bits of each byte. At 4 bits, x = 1
						// gives bit 4, byte 0, shift 8 - 4 - 4 = 0, the low nibble. At 1 bit, x =
						// 8 gives byte 1, shift 7, its top bit.
						int bit = x * bits;
						rgb = palette[(d[row + bit / 8] >> (8 - bits - bit % 8)) & ((1 << bits) - 1)];
					}
					pixels[y * width + x] = rgb;
				}
			}
		} else
			decodeRLE(d, offset, compression == 2, palette, pixels, width, height, topDown);
		// Set only after every pixel is in place, so a truncated file leaves the previous value.
		noOfBitsPerPixel = bits;
		// The mask model reads each int as 0xRRGGBB with no alpha, matching how the palette and
		// 24-bit pixels were packed.
		return Toolkit.getDefaultToolkit().createImage(
			new MemoryImageSource(width, height, new DirectColorModel(24, 0xff0000, 0xff00, 0xff), pixels, 0, width));
	} catch (IndexOutOfBoundsException exception) {
		// Any read past the data, whether in a short header, the palette, the pixel rows or the
		// RLE stream, ends here and is reported as a bad format.
		return (Image) error("truncated BMP data", INVALID_FORMAT);
	}
}
/**
 * RLE8 and RLE4: a count and a value repeat the value (RLE4: its two nibbles in turn); a zero
 * count and then 0 ends the row, 1 ends the bitmap, 2 moves by the next two bytes, and 3 or more
 * gives that many literal pixels padded to an even number of bytes.
 */
private static void decodeRLE(byte[] d, int p, boolean rle4, int[] palette, int[] pixels, int width, int height, boolean topDown) {
	// x and r count from the first row stored, as in uncompressed data; setPixel maps r to the
	// image row.
	int x = 0, r = 0;
	// Stops at the row limit or when fewer than two bytes remain, so data without an end-of-bitmap
	// marker ends without error.
	while (r < height && p + 1 < d.length) {
		int n = d[p++] & 255, v = d[p++] & 255;
		// A run: RLE4 takes the high nibble on even steps and the low one on odd steps, so 3, 0x12
		// gives indices 1, 2, 1.
		if (n > 0) {
			for (int i = 0; i < n; i++, x++)
				setPixel(pixels, x, r, width, height, topDown, palette[rle4 ? (i % 2 == 0 ? v >> 4 : v & 15) : v]);
		} else if (v == 0) {
			x = 0;
			r++;
		} else if (v == 1) {
			break;
		} else if (v == 2) {
			// A delta: the next two bytes move x right by the first and r forward by the second,
			// writing no pixels.
			x += d[p++] & 255;
			r += d[p++] & 255;
		} else {
			for (int i = 0; i < v; i++, x++) {
				// Literal bytes start at p; RLE4 packs two per byte, high nibble first.
				int b = d[p + (rle4 ? i / 2 : i)] & 255;
				setPixel(pixels, x, r, width, height, topDown, palette[rle4 ? (i % 2 == 0 ? b >> 4 : b & 15) : b]);
			}
			// Skips the bytes read, rounded up to an even count: five RLE4 pixels use 3 bytes and
			// skip 4, and three RLE8 pixels skip 4.
			p += ((rle4 ? (v + 1) / 2 : v) + 1) & ~1;
		}
	}
}
/**
 * Drops pixels outside the bitmap, so runs or deltas past the right edge or the last row are
 * ignored.
 */
private static void setPixel(int[] pixels, int x, int r, int width, int height, boolean topDown, int rgb) {
	if (x < width && r < height)
		pixels[(topDown ? r : height - 1 - r) * width + x] = rgb;
}
}
