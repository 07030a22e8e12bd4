package com.ibm.imageconversion.event;

/**
 * One call per fault the decoder recognises; actionErrorCalled reports any other failure.
 */
public interface DecodingErrorListener extends ActionErrorListener {
	void doubleInputStream(DecodingErrorEvent e);
	void inputFileError(DecodingErrorEvent e);
	void invalidFileFormat(DecodingErrorEvent e);
	void invalidFilename(DecodingErrorEvent e);
	void invalidInputArray(DecodingErrorEvent e);
	void invalidInputStream(DecodingErrorEvent e);
	void invalidInputURL(DecodingErrorEvent e);
}
