package otac.arawak.jahsing2;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.net.Socket;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Fields of an ICY stream header, parsed line by line in a fixed order.
 */
public class ICYHeader   {
	
	
	public String icy_notice1;
	public String icy_notice2;
	public String icy_name;
	public String icy_genre;
	public String icy_url;
	public String icy_pub;
	public String icy_br;
	public String icy_content_type;
	
    public static final String ICY_OK = "OK";	
	
    private boolean icy_available = false;
    private int datastart = 0;
	
		 
	public ICYHeader()
	{
		
	}
	
	public void parseICY(String byteStr) throws ICYException
	{
		 // Header lines end in "\r\n"; both are separators so no value keeps a "\r".
		 StringTokenizer icy_st = new StringTokenizer(byteStr, "\r\n");
		 
		 String tstr;
		 
		 tstr = icy_st.nextToken();
		 
		 if (tstr.indexOf(ICY_OK) < 0) {
		   System.err.println("Not an ICY 200 Winamp compatible stream.");
		   throw new ICYException();
		 }
		 else 
		 {
		  // This is set before the remaining lines are parsed, so it stays true even if a later
		  // field fails.
		  icy_available = true;
		  int i;
		  try {
		  // Each line is assigned by position, not by key, so the header lines must come in
		  // exactly this order.
		  tstr = icy_st.nextToken();
		  icy_notice1 = tstr;

		  tstr = icy_st.nextToken();
		  i = tstr.indexOf("icy_notice2:");
		  // Each offset skips the key plus one character after it. "icy_notice2:" is 12 characters
		  // long, so the offset is i+13.
		  icy_notice2 = tstr.substring(i+13);

		  tstr = icy_st.nextToken();
		  i = tstr.indexOf("icy_name:");
		  icy_name = tstr.substring(i+10);

		  tstr = icy_st.nextToken();
		  i = tstr.indexOf("icy_genre:");
		  icy_genre = tstr.substring(i+11);
		  //Easy Listening

		  tstr = icy_st.nextToken();
		  i = tstr.indexOf("icy_url:");
		  icy_url = tstr.substring(i+9);

		  tstr = icy_st.nextToken();
		  i = tstr.indexOf("content-type:");
		  icy_content_type = tstr.substring(i+14);
		  //audio/mpeg

		  tstr = icy_st.nextToken();
		  i = tstr.indexOf("icy_pub:");
		  icy_pub = tstr.substring(i+9);
		  //1

		  tstr = icy_st.nextToken();
		  i = tstr.indexOf("icy_br:");
		  icy_br = tstr.substring(i+8);
		  //128
		  
		  // data starts after the blank line that ends the header
		  datastart = byteStr.indexOf("\r\n\r\n")+4;

		  }
		  catch (StringIndexOutOfBoundsException | NoSuchElementException e)
		    {
			  // In lieu of crappy ICY-pls headers, that do not correspond
			  // to real HTTP/ICY then you have none of this information...
		    }
		 }
	}
		
	public int dataStart()
	{
		return datastart;
	}
	
	
	 public boolean isICYAvailable()
	 {
	  return icy_available;	 
	 }
	
	 public ICYHeader(String urlStr) throws ICYException
	 {
	  // readFully needs all 400 bytes. A shorter stream throws, the error is printed, and parsing
	  // still runs on the bytes filled, with zeros for the rest.
	  byte[] icy_bytes = new byte[400];

	    try {
		  URL icy_url = new URL(urlStr);
		  // A plain socket: Java's HTTP client refuses the "ICY 200 OK" status line, and the
		  // parser wants the response from its first line.
		  Socket icy_socket = new Socket(icy_url.getHost(), icy_url.getPort() < 0 ? 80 : icy_url.getPort());
		  icy_socket.getOutputStream().write(("GET " + (icy_url.getFile().length() == 0 ? "/" : icy_url.getFile())
				  + " HTTP/1.0\r\nHost: " + icy_url.getHost() + "\r\n\r\n").getBytes("ISO-8859-1"));
	      BufferedInputStream icyStream =
	        new BufferedInputStream(icy_socket.getInputStream());
	      DataInputStream icy_dataStream = new DataInputStream(icyStream);

	      icy_dataStream.readFully(icy_bytes);

	      icy_dataStream.close();

	    } catch (java.lang.Exception e) {
	    
	    	e.printStackTrace();
	    }
	    
	    // The high-byte constructor maps each byte to one char, as ISO-8859-1 would.
	    String byteStr = new String(icy_bytes, 0);
	    parseICY(byteStr);

	 }

	 public ICYHeader(byte[] b) throws ICYException
	 {
	     String byteStr = new String(b, 0);
	     
	     parseICY(byteStr);	
	 }

	
}
