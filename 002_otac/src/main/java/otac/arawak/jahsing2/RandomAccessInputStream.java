package otac.arawak.jahsing2;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;

public class RandomAccessInputStream extends InputStream {

	protected RandomAccessFile in;
	protected boolean streamed;
        protected DataInputStream di;
        protected URL diURL;
        /**
         * URLConnection gives -1 when the server reports no length.
         */
        protected long streamLength;
        /** Bytes read or skipped from the stream so far: its position. */
        protected long streamPos = 0;
        /**
         * Position saved by mark and restored by reset.
         */
        protected int mark = 0;

	public RandomAccessInputStream(RandomAccessFile in)
{
		this.in = in;
	}
	public RandomAccessInputStream(DataInputStream di)
{
		this.di = di;
	}

        public RandomAccessInputStream(String file, String mode)
         throws IOException
        {
                if (file.indexOf("http://")==0)
                { //streaming
                  diURL = new URL(file);
                  // The length is read from one connection, and openStream opens another for the
                  // data.
                  streamLength = diURL.openConnection().getContentLength();
                  di = new DataInputStream(new BufferedInputStream(diURL.openStream()));
		  setStreamed(true);
                }
                else
		in = new RandomAccessFile(file, mode);
	}

	public int available() throws IOException {
		// Bytes remaining: for a stream without a content length, those that can be read now.
		if (this.isStreamed() && this.streamLength < 0)
			return di.available();
		// A 1000-byte file with its pointer at 400 gives 600.
		return getLength() - getPos();
	}

	/**
	 * @see java.io.InputStream#close()
	 */
	public void close() throws IOException 
{
        if (this.isStreamed())
                 di.close();
        else
		in.close();
        }
	/**
	 * Both results are cast to int, so lengths beyond the int range wrap.
	 */
	public int getLength() throws IOException {
                if (this.isStreamed())
                        return (int)this.streamLength;
                return (int) in.length();//only for files.
        }
	public int getPos() throws IOException {
                if (this.isStreamed())
                        return (int) this.streamPos;
		return (int) in.getFilePointer();
	}
	/**
	 * The mark is the current position; for streams the argument is the read limit of the mark.
	 */
	public synchronized void mark(int markpos)
{
      try {
		// For streams the argument is passed on as the DataInputStream's read limit. For files it
		// is ignored, since reset simply seeks.
		if (this.isStreamed())
			di.mark(markpos);
		mark = getPos();
		} 
catch (IOException e) { throw new RuntimeException(e.toString()); }
	}

        /**
         * Always true: files reset by seeking, and streams by the BufferedInputStream's mark.
         */
        public boolean markSupported()    { return true; }
        
	public synchronized int read() throws IOException {
	    	if (this.isStreamed()) {
	        	int b = di.read();
	        	// Only a byte actually read advances the position. The -1 at end of stream does
	        	// not.
	        	if (b >= 0) streamPos++;
	        	return b;
	    	}
		return in.read();
        }
	public int read(byte[] b, int off, int len) throws IOException 
	{
		if (this.isStreamed()) {
                	int n = di.read(b, off, len);
                	if (n > 0) streamPos += n;
                	return n;
		}
        	return in.read(b, off, len);
        }

	public void readFully(byte[] b) throws IOException 
	{
		if (this.isStreamed()) {
                        di.readFully(b);
                        // readFully either fills the whole array or throws EOFException, so adding
                        // b.length is exact.
                        streamPos += b.length;
		} else
			in.readFully(b);
        }

	public synchronized void reset() throws IOException 
	{
                if (this.isStreamed()) {
                        di.reset();
                        // Brings the hand-kept position back in line with the underlying reset.
                        streamPos = mark;
		} else
       			 in.seek(mark);
        }

	/// cannot seek on streams, so skip is used instead.
	public void seek(long pos) throws IOException 
	{
                // For streams the bytes up to pos are skipped, so only forward seeks reach it.
                if (this.isStreamed())
                         skip(pos - getPos());
                else
 			in.seek(pos);
        }

        public long skip(long n) throws IOException
        {
		if (this.isStreamed()) {
			// skipBytes may skip fewer bytes than asked, and none for a negative n. Only the real
			// count is added, so a stream seek from 100 to 500 asks for 400 and a backward seek
			// moves nothing.
			int skipped = di.skipBytes((int)n);
			streamPos += skipped;
			return skipped;
		}
                return in.skipBytes((int)n);
        }

        public byte readUnsignedByte()
         throws IOException
        {
            // Returns the raw signed byte, so values above 127 come back negative: 0xC8 gives -56.
            byte[] b = new byte[1];
            readFully(b);
            return b[0];
        }

        public int readInt() throws IOException
        {
			if (this.isStreamed()) {
                                int i = di.readInt();
                                // readInt always consumes four bytes, read big-endian.
                                streamPos += 4;
                                return i;
			}
            return in.readInt();
        }

        public long length()  throws IOException
        {
            // The total length, as RandomAccessFile.length gives it.
            return getLength();
        }
	
	/**
	 * Same as getPos, under RandomAccessFile's method name.
	 */
	public long getFilePointer()  throws IOException
	{
		return getPos();
	}
	public void setStreamed(boolean streamed)
	{
		this.streamed = streamed;
	}
	public boolean isStreamed()
	{
		return this.streamed;
	}
}
