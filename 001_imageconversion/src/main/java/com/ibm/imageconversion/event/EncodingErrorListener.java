package com.ibm.imageconversion.event;

/**
 * One call per fault the encoder recognises; actionErrorCalled reports any other failure.
 */
public interface EncodingErrorListener extends ActionErrorListener {
	void imageLoadError(EncodingErrorEvent e);
	void invalidFilename(EncodingErrorEvent e);
	void outputError(EncodingErrorEvent e);
	void outputFileError(EncodingErrorEvent e);
}
