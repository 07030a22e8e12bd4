package com.ibm.imageconversion;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BiConsumer;

import com.ibm.imageconversion.event.*;

/**
 * Decodes a Windows or OS/2 bitmap (1, 4, 8 or 24 bits per pixel, uncompressed, RLE8 or RLE4)
 * into an Image. The input is a file name, a URL, a byte array or a stream; exactly one of them
 * may be set before each action. The result is ready when triggerAction returns.
 */
public class BMPDecoder extends FunctionBean {
	private static final int FILENAME = 1, URL_INPUT = 2, ARRAY = 4, STREAM = 8;
	private String inputFilename;
	private String inputURL;
	private byte[] inputAsArray;
	private ByteArrayInputStream inputAsInputStream;
	/** The inputs set since the last action; the next one set after an action starts afresh. */
	private int inputsSet = 0;
	private boolean inputsUsed = false;
	private Image result;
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
private byte[] readInput() {
	switch (inputsSet) {
	case FILENAME:
		debug("reading file " + inputFilename);
		if (inputFilename == null || inputFilename.trim().length() == 0 || new File(inputFilename).isDirectory())
			return error("invalid file name: " + inputFilename, DecodingErrorListener::invalidFilename);
		try {
			return Files.readAllBytes(new File(inputFilename).toPath());
		} catch (Exception exception) {
			return error("cannot read " + inputFilename + ": " + exception, DecodingErrorListener::inputFileError);
		}
	case URL_INPUT:
		debug("reading URL " + inputURL);
		try (InputStream in = new URL(inputURL).openStream()) {
			return in.readAllBytes();
		} catch (MalformedURLException exception) {
			return error("invalid URL: " + inputURL, DecodingErrorListener::invalidInputURL);
		} catch (IOException exception) {
			return error("cannot read " + inputURL + ": " + exception, DecodingErrorListener::inputFileError);
		}
	case ARRAY:
		if (inputAsArray == null || inputAsArray.length == 0)
			return error("no input bytes", DecodingErrorListener::invalidInputArray);
		return inputAsArray;
	case STREAM:
		byte[] data = inputAsInputStream == null ? null : inputAsInputStream.readAllBytes();
		if (data == null || data.length == 0)
			return error("no input stream data", DecodingErrorListener::invalidInputStream);
		return data;
	case 0:
		throw new IllegalStateException("no input was set");
	default:
		return error("more than one input was set", DecodingErrorListener::doubleInputStream);
	}
}
private <T> T error(String message, BiConsumer<DecodingErrorListener, DecodingErrorEvent> call) {
	debug(message);
	DecodingErrorEvent e = new DecodingErrorEvent(this, message);
	for (DecodingErrorListener l : listenerList.getListeners(DecodingErrorListener.class))
		call.accept(l, e);
	return null;
}
protected void fireActionErrorCalled(ActionErrorEvent e) {
	super.fireActionErrorCalled(e);
	for (DecodingErrorListener l : listenerList.getListeners(DecodingErrorListener.class))
		l.actionErrorCalled(e);
}
private static int u16(byte[] d, int o) {
	return (d[o] & 255) | (d[o + 1] & 255) << 8;
}
private static int s32(byte[] d, int o) {
	return u16(d, o) | u16(d, o + 2) << 16;
}
/**
 * Decodes a whole BMP file, or reports it as invalid and returns null.
 */
private Image decode(byte[] d) {
	try {
		if (d.length < 26 || d[0] != 'B' || d[1] != 'M')
			return error("not a BMP file", DecodingErrorListener::invalidFileFormat);
		int offset = s32(d, 10), headerSize = s32(d, 14);
		int width, height, bits, compression = 0, colours = 0, entrySize = 4;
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
			return error("unknown BMP header size " + headerSize, DecodingErrorListener::invalidFileFormat);
		// A negative height marks rows stored top-down.
		boolean topDown = height < 0;
		height = Math.abs(height);
		if (width <= 0 || height == 0 || (bits != 1 && bits != 4 && bits != 8 && bits != 24)
				|| !(compression == 0 || compression == 1 && bits == 8 || compression == 2 && bits == 4))
			return error("unsupported BMP: " + width + "x" + height + ", " + bits + " bits, compression " + compression,
				DecodingErrorListener::invalidFileFormat);
		int[] palette = new int[256];
		if (bits <= 8) {
			if (colours <= 0 || colours > 1 << bits)
				colours = 1 << bits;
			for (int i = 0, p = 14 + headerSize; i < colours; i++, p += entrySize)
				palette[i] = (d[p + 2] & 255) << 16 | (d[p + 1] & 255) << 8 | (d[p] & 255);
		}
		int[] pixels = new int[width * height];
		if (compression == 0) {
			int rowBytes = (width * bits + 31) / 32 * 4;
			for (int r = 0; r < height; r++) {
				int row = offset + r * rowBytes, y = topDown ? r : height - 1 - r;
				for (int x = 0; x < width; x++) {
					int rgb;
					if (bits == 24) {
						int q = row + x * 3;
						rgb = (d[q + 2] & 255) << 16 | (d[q + 1] & 255) << 8 | (d[q] & 255);
					} else {
						int bit = x * bits;
						rgb = palette[(d[row + bit / 8] >> (8 - bits - bit % 8)) & ((1 << bits) - 1)];
					}
					pixels[y * width + x] = rgb;
				}
			}
		} else
			decodeRLE(d, offset, compression == 2, palette, pixels, width, height, topDown);
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		noOfBitsPerPixel = bits;
		return image;
	} catch (IndexOutOfBoundsException exception) {
		return error("truncated BMP data", DecodingErrorListener::invalidFileFormat);
	}
}
/**
 * RLE8 and RLE4: a count and a value repeat the value (RLE4: its two nibbles in turn); a zero
 * count and then 0 ends the row, 1 ends the bitmap, 2 moves by the next two bytes, and 3 or more
 * gives that many literal pixels padded to an even number of bytes.
 */
private static void decodeRLE(byte[] d, int p, boolean rle4, int[] palette, int[] pixels, int width, int height, boolean topDown) {
	int x = 0, r = 0;
	while (r < height && p + 1 < d.length) {
		int n = d[p++] & 255, v = d[p++] & 255;
		if (n > 0) {
			for (int i = 0; i < n; i++, x++)
				setPixel(pixels, x, r, width, height, topDown, palette[rle4 ? (i % 2 == 0 ? v >> 4 : v & 15) : v]);
		} else if (v == 0) {
			x = 0;
			r++;
		} else if (v == 1) {
			break;
		} else if (v == 2) {
			x += d[p++] & 255;
			r += d[p++] & 255;
		} else {
			for (int i = 0; i < v; i++, x++) {
				int b = d[p + (rle4 ? i / 2 : i)] & 255;
				setPixel(pixels, x, r, width, height, topDown, palette[rle4 ? (i % 2 == 0 ? b >> 4 : b & 15) : b]);
			}
			p += ((rle4 ? (v + 1) / 2 : v) + 1) & ~1;
		}
	}
}
private static void setPixel(int[] pixels, int x, int r, int width, int height, boolean topDown, int rgb) {
	if (x < width && r < height)
		pixels[(topDown ? r : height - 1 - r) * width + x] = rgb;
}
}
