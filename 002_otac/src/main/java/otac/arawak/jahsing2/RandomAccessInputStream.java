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
        protected long streamLength;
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
                  // Length comes from Content-Length and is -1 when the server sends none.
                  streamLength = diURL.openConnection().getContentLength();
                  di = new DataInputStream(new BufferedInputStream(diURL.openStream()));
		  setStreamed(true);
                }
                else
		in = new RandomAccessFile(file, mode);
	}

	public int available() throws IOException {
		// For streams the position is always 0, so this stays the full content length.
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
	public int getLength() throws IOException {
                if (this.isStreamed())
                        return (int)this.streamLength;
                // Files of 2 GiB or more do not fit the int cast.
                return (int) in.length();//only for files.
        }
	public int getPos() throws IOException {
                if (this.isStreamed())
                        return 0;
		return (int) in.getFilePointer();
	}
	/**
	 * The argument is ignored, and the mark is the current file position.
	 */
	public synchronized void mark(int markpos)
{
      try {
		mark = getPos();
		} 
catch (IOException e) { throw new RuntimeException(e.toString()); }
	}

        public boolean markSupported()    { return true; }
        
	public synchronized int read() throws IOException {
	    	if (this.isStreamed())
	        	return di.read();
		return in.read();
        }
	public int read(byte[] b, int off, int len) throws IOException 
	{
		if (this.isStreamed())
                	return di.read(b, off, len);
        	return in.read(b, off, len);
        }

	public void readFully(byte[] b) throws IOException 
	{
		if (this.isStreamed())
                        di.readFully(b);
		else
			in.readFully(b);
        }

	public synchronized void reset() throws IOException 
	{
                if (this.isStreamed())
                        di.reset();
		else
       			 in.seek(mark);
        }

	/// cannot seek on streams, so skip is used instead.
	public void seek(long pos) throws IOException 
	{
                // For streams pos is skipped forward from the current point, not treated as
                // absolute.
                if (this.isStreamed())
                         skip(pos);
                else
 			in.seek(pos);
        }

        public long skip(long n) throws IOException
        {
		if (this.isStreamed())
			return di.skipBytes((int)n);
                return in.skipBytes((int)n);
        }

        /**
         * Returns a signed Java byte, e.g. 0xFF reads as -1.
         */
        public byte readUnsignedByte()
         throws IOException
        {
            byte[] b = new byte[1];
            // At end of data readFully throws EOFException rather than returning -1.
            readFully(b);
            return b[0];
        }

        public int readInt() throws IOException
        {
			if (this.isStreamed())
                                return di.readInt();
            return in.readInt();
        }

        public long length()  throws IOException
        {
            // This is the bytes remaining, not the total length.
            return available();
        }
	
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
