/*
 * Turns an AWT Image into an uncompressed BMP in memory, then delivers it. performAction checks
 * the output name when writing to a file and grabs the image's pixels as RGB ints with a
 * PixelGrabber. encode then chooses 8 or 24 bits and builds the bytes, which go to a file or to
 * resultAsBytes and resultAsStream as the two flags say. Recognised faults go through error to the
 * matching EncodingErrorListener method, and that stops the action without triggering the next
 * one.
 */
package com.ibm.imageconversion;

import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ibm.imageconversion.event.*;

/**
 * Encodes inputImage as an uncompressed BMP: 24 bits per pixel when saveAs24bitBmp is set or the
 * image has more than 256 colours, else 8 bits with a palette of the image's colours. The BMP is
 * written to the file named by inputFilename or, when writeIntoBytes or writeIntoStream is set,
 * kept in resultAsBytes or resultAsStream instead.
 */
public class BMPEncoder extends FunctionBean {
	private Image inputImage;
	private String inputFilename;
	private boolean saveAs24bitBmp = false;
	private boolean writeIntoBytes = false;
	private boolean writeIntoStream = false;
	private byte[] resultAsBytes;
	private ByteArrayInputStream resultAsStream;
	/**
	 * Bits per pixel chosen by the last encode.
	 */
	private int noOfBitsPerPixel = 0;
	/** The kinds of fault, one per EncodingErrorListener method. */
	private static final int IMAGE_LOAD_ERROR = 0, INVALID_FILENAME = 1, OUTPUT_ERROR = 2, OUTPUT_FILE_ERROR = 3;

public void addEncodingErrorListener(EncodingErrorListener listener) {
	listenerList.add(EncodingErrorListener.class, listener);
}
public void addEncodingListener(EncodingListener listener) {
	listenerList.add(EncodingListener.class, listener);
}
public void removeEncodingErrorListener(EncodingErrorListener listener) {
	listenerList.remove(EncodingErrorListener.class, listener);
}
public void removeEncodingListener(EncodingListener listener) {
	listenerList.remove(EncodingListener.class, listener);
}
public void setInputImage(Image inputImage) {
	Image old = this.inputImage;
	this.inputImage = inputImage;
	propertyChange.firePropertyChange("inputImage", old, inputImage);
	inputChanged();
}
/**
 * The file the BMP is written to.
 */
public void setInputFilename(String inputFilename) {
	// Changing the name does not call inputChanged, so under autoAction only a new image starts an
	// action.
	String old = this.inputFilename;
	this.inputFilename = inputFilename;
	propertyChange.firePropertyChange("inputFilename", old, inputFilename);
}
public boolean getSaveAs24bitBmp() {
	return saveAs24bitBmp;
}
public void setSaveAs24bitBmp(boolean saveAs24bitBmp) {
	boolean old = this.saveAs24bitBmp;
	this.saveAs24bitBmp = saveAs24bitBmp;
	propertyChange.firePropertyChange("saveAs24bitBmp", old, saveAs24bitBmp);
}
public boolean getWriteIntoBytes() {
	return writeIntoBytes;
}
public void setWriteIntoBytes(boolean writeIntoBytes) {
	boolean old = this.writeIntoBytes;
	this.writeIntoBytes = writeIntoBytes;
	propertyChange.firePropertyChange("writeIntoBytes", old, writeIntoBytes);
}
public boolean getWriteIntoStream() {
	return writeIntoStream;
}
public void setWriteIntoStream(boolean writeIntoStream) {
	boolean old = this.writeIntoStream;
	this.writeIntoStream = writeIntoStream;
	propertyChange.firePropertyChange("writeIntoStream", old, writeIntoStream);
}
public byte[] getResultAsBytes() {
	return resultAsBytes;
}
/**
 * The BMP to be read, when writeIntoStream is set.
 */
public ByteArrayInputStream getResultAsStream() {
	return resultAsStream;
}
public int getNoOfBitsPerPixel() {
	return noOfBitsPerPixel;
}
/**
 * encodingStarted goes out before any check, so a fault can follow a start that gets no matching
 * encodingOver.
 */
protected boolean performAction() throws Exception {
	for (EncodingListener l : listenerList.getListeners(EncodingListener.class))
		l.encodingStarted(new EncodingEvent(this));
	// The flags are independent: with either set no file is written, and with both set the same
	// bytes go to both results.
	boolean toFile = !writeIntoBytes && !writeIntoStream;
	if (toFile && (inputFilename == null || inputFilename.trim().length() == 0 || new File(inputFilename).isDirectory()))
		return error("invalid file name: " + inputFilename, INVALID_FILENAME);
	if (inputImage == null)
		return error("no input image", IMAGE_LOAD_ERROR);
	// -1, -1 grabs the whole image, and true asks for the default RGB model, so every pixel
	// arrives as an int 0xAARRGGBB.
	PixelGrabber grabber = new PixelGrabber(inputImage, 0, 0, -1, -1, true);
	// grabPixels waits until the pixels are delivered; false or an empty size means the image
	// could not be produced.
	if (!grabber.grabPixels() || grabber.getWidth() <= 0 || grabber.getHeight() <= 0)
		return error("cannot load the input image", IMAGE_LOAD_ERROR);
	byte[] bmp = encode((int[]) grabber.getPixels(), grabber.getWidth(), grabber.getHeight());
	debug("encoded " + grabber.getWidth() + "x" + grabber.getHeight() + ", " + noOfBitsPerPixel + " bits per pixel");
	if (toFile) {
		OutputStream out;
		try {
			// Failing to create the file, as with a missing folder, is reported apart from failing
			// while writing.
			out = new FileOutputStream(inputFilename);
		} catch (Exception exception) {
			return error("cannot create " + inputFilename + ": " + exception, OUTPUT_FILE_ERROR);
		}
		try {
			try {
				out.write(bmp);
			} finally {
				// The stream is closed even when the write fails; a failure to close is reported
				// as a write error too.
				out.close();
			}
		} catch (IOException exception) {
			return error("cannot write " + inputFilename + ": " + exception, OUTPUT_ERROR);
		}
	}
	byte[] oldBytes = resultAsBytes;
	// Each result is replaced on every successful action and set to null when its flag is off, so
	// a file-only run clears an earlier byte result.
	resultAsBytes = writeIntoBytes ? bmp : null;
	propertyChange.firePropertyChange("resultAsBytes", oldBytes, resultAsBytes);
	ByteArrayInputStream oldStream = resultAsStream;
	// A fresh stream over the same bytes, starting at position 0.
	resultAsStream = writeIntoStream ? new ByteArrayInputStream(bmp) : null;
	propertyChange.firePropertyChange("resultAsStream", oldStream, resultAsStream);
	for (EncodingListener l : listenerList.getListeners(EncodingListener.class))
		l.encodingOver(new EncodingEvent(this));
	return true;
}
/**
 * Tells the error listeners of a fault of the given kind; returns false for the caller to return.
 */
private boolean error(String message, int kind) {
	debug(message);
	EncodingErrorEvent e = new EncodingErrorEvent(this, message);
	// Every EncodingErrorListener gets the same event, through the one method chosen by kind.
	for (EncodingErrorListener l : listenerList.getListeners(EncodingErrorListener.class))
		switch (kind) {
		case IMAGE_LOAD_ERROR: l.imageLoadError(e); break;
		case INVALID_FILENAME: l.invalidFilename(e); break;
		case OUTPUT_ERROR: l.outputError(e); break;
		case OUTPUT_FILE_ERROR: l.outputFileError(e);
		}
	return false;
}
/**
 * EncodingErrorListener instances are kept apart from the ActionError listeners and hear
 * unrecognised failures here as well.
 */
protected void fireActionErrorCalled(ActionErrorEvent e) {
	super.fireActionErrorCalled(e);
	for (EncodingErrorListener l : listenerList.getListeners(EncodingErrorListener.class))
		l.actionErrorCalled(e);
}
/**
 * Builds the BMP file: headers, palette (8 bits) and bottom-up rows padded to four bytes.
 */
private byte[] encode(int[] pixels, int width, int height) {
	// Maps each colour to its palette index in order of first appearance; the map's key order is
	// also the order in which the palette is written below.
	Map<Integer, Integer> index = new LinkedHashMap<>();
	// Counting stops once a 257th colour is found, which is enough to choose 24 bits; alpha is
	// masked off, so colours differing only in alpha share an entry.
	for (int i = 0; !saveAs24bitBmp && i < pixels.length && index.size() <= 256; i++)
		index.putIfAbsent(pixels[i] & 0xffffff, index.size());
	int bits = saveAs24bitBmp || index.size() > 256 ? 24 : 8;
	int colours = bits == 8 ? index.size() : 0;
	// Rows are padded to four bytes: 5 pixels at 24 bits give (15 + 3) & ~3 = 16 bytes, and at 8
	// bits (5 + 3) & ~3 = 8.
	int rowBytes = (width * bits / 8 + 3) & ~3;
	// 54 bytes of headers (14 for the file, 40 for the info) come first, then 4 bytes per palette
	// entry; 5 colours put the pixels at 74.
	int offset = 54 + colours * 4, size = offset + rowBytes * height;
	ByteBuffer b = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	// File header: signature, total size, the two reserved zero shorts written as one int, then
	// the pixel offset.
	b.put((byte) 'B').put((byte) 'M').putInt(size).putInt(0).putInt(offset);
	// Info header: a positive height means bottom-up rows, then one plane, no compression, the
	// image size, resolution in pixels per metre for both axes, and colours used and important.
	b.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) bits).putInt(0)
		.putInt(rowBytes * height).putInt(2835).putInt(2835).putInt(colours).putInt(colours);
	// A little-endian int of 0x00RRGGBB lays out blue, green, red, 0, the order of a BMP palette
	// entry.
	if (bits == 8)
		for (int rgb : index.keySet())
			b.putInt(rgb);
	// Rows go bottom first, matching the positive height in the header.
	for (int y = height - 1; y >= 0; y--) {
		int start = b.position();
		for (int x = 0; x < width; x++) {
			int rgb = pixels[y * width + x] & 0xffffff;
			// Indices up to 255 fit in a byte: byteValue turns 255 into -1, whose bits 0xff a
			// reader takes as 255.
			if (bits == 8)
				b.put(index.get(rgb).byteValue());
			else
				b.put((byte) rgb).put((byte) (rgb >> 8)).put((byte) (rgb >> 16));
		}
		// Jumping to the row end leaves the padding as the zero bytes ByteBuffer.allocate starts
		// with.
		b.position(start + rowBytes);
	}
	noOfBitsPerPixel = bits;
	return b.array();
}
}
