/*
 * Random-access file reader for MPEG audio. get_header scans for a frame header word, readMP3Frame
 * packs frame bytes into 32-bit words, and get_bits hands out bit fields from those words, most
 * significant bit first, from whatever readMP3Frame loaded last. The buffer, bit position, header,
 * frame counters and ID3 info are static, so every instance shares them.
 */
package otac.arawak.jahsing2;

import java.io.IOException;
import java.io.RandomAccessFile;

public class MP3InputStream extends RandomAccessFile {
	
	private static int				bufferIntSize = 433;
	
	private static int				headerstring;
	
	/**
	 * 433 words hold 1732 bytes, so readMP3Frame must not be asked for more.
	 */
	static private int[]			dataBuffer = new int[bufferIntSize];
	
	static private int				wordPtr = 0;
	
	static private int				bitindex;
	
	static private short			crc = 0;
	static private int				offset = 0;
	
	static private int				checksum = 0;
	
	static private int				framesize = 0;
	
	static private int				nSlots = 0;
	
	static private long				flen = 0;
	
	static private int [][]			frequencies = {{ 22050, 24000, 16000, 1 },{ 44100, 48000, 32000, 1 }};
	
	public static final int			INITIAL_SYNC = 0;
	public static final int			STRICT_SYNC = 1;

	public static final int			MPEG1 = 1;
	public static final int			MPEG2 = 2;

	public static final int			fourtyfour_point_one = 0;
	public static final int			fourtyeight = 1;
	public static final int			thirtytwo = 2;
	
	public static final int			stereo = 0;
	public static final int			joint_stereo = 1;
	public static final int			dual_channel = 2;
	public static final int			single_channel = 3;
	
	public static final int			both = 0;
	public static final int			left = 1;
	public static final int			right = 2;
	public static final int			downmix = 3;

	private static boolean			single_ch_mode;
	
	private static int	current_frame_number = -1;
	private static int	last_frame_number = -1;
	private int			syncword;
	public static ID3Tag			ID3TagInfo;
	long file_length;
	private String mp3filename;
	public MP3InputStream	filestream;

	public MP3InputStream( String mp3file, String mode ) throws IOException {
		super( mp3file, mode );
		mp3filename = mp3file;
		file_length = length();
		ID3TagInfo  = new ID3Tag( mp3file, mode );
		filestream	= this;
	}
	
	/**
	 * These static getters read the ID3 info of the stream constructed last, and need one to
	 * exist.
	 */
	public static String Track_name() {
		return ID3TagInfo.Track_name;
	}
	
	public static String Artist_name() {
		return ID3TagInfo.Artist_name;
	}
	
	public static String Album_name() {
		return ID3TagInfo.Album_name;
	}
	
	public static String Year() {
		return ID3TagInfo.Year;
	}
	
	public static String Comment() {
		return ID3TagInfo.Comment;
	}
	
	public static String Genre() {
		return ID3TagInfo.Genre;
	}

	public boolean readMP3Frame(int bytesToRead) {
  		int[] bytedataBuffer = new int[4*bufferIntSize];
  		boolean errval = true;
		int i, j;
  		try {
	    	for (i = 0; i < bytesToRead; i++) {
	     		bytedataBuffer[i] = readUnsignedByte();
	    	}
	   		// The read position resets only on success; bytes past bytesToRead stay zero, so
	   		// unused trailing words are zero.
	   		wordPtr = 0;
			bitindex = 0;
		} 
    	catch (IOException e) {
			errval = false;
			System.out.println("Error : "+e.toString());
		}

    	i = 0;
    	for ( j = 0; j < bytedataBuffer.length; j+=4) {
        	dataBuffer[i] = (bytedataBuffer[j] << 24) + (bytedataBuffer[j + 1] << 16) + (bytedataBuffer[j + 2] << 8) + bytedataBuffer[j + 3];
        	i++;
        }
		return errval;
	}

	public static int current_headervalue() {
		return headerstring;
	}

	// reads the next number_of_bits bits from the frame buffer
	public static int get_bits(int number_of_bits) {
		int returnvalue = 0;
		int sum = bitindex + number_of_bits;
		int[] bitmask = {0,0x01,0x03,0x07,0x0F,0x1F,0x3F,0x7F,0xFF,0x01FF,0x03FF,0x07FF,0x0FFF,0x1FFF,0x03FFF,0x07FFF,0x0FFFF,0x01FFFF};
		// Within one word: e.g. bitindex 4 and 8 bits give sum 12, so the word is shifted right 20
		// and masked with 0xFF.
		if (sum <= 32) {
			returnvalue = ( dataBuffer[wordPtr] >> (32 - sum) ) & bitmask[number_of_bits];
			if ( (bitindex += number_of_bits) == 32) {
				bitindex = 0;
				wordPtr++;
			}
			return returnvalue;
		} 
		else {
			// Spanning two words: the low 16 bits of this word and the top 16 of the next form one
			// value, which is shifted right by 48-sum and masked. With at most 17 bits requested,
			// no more than 16 remain in this word, so none are lost.
			short retvalhi = (short)dataBuffer[wordPtr];
			returnvalue = (int)(retvalhi << 16);
			wordPtr++;
			short retvallo = (short)(dataBuffer[wordPtr] >> 16);
			returnvalue += (int)( (retvallo << 16) >>> 16 );
			returnvalue = returnvalue >> (48 - sum);
			returnvalue = returnvalue & bitmask[number_of_bits];
			bitindex = sum - 32;
			return returnvalue;
		}
	}
	
	public int current_frame() {
		return current_frame_number;
	}
	
	public int last_frame() {
		return last_frame_number;
	}
	
	public boolean get_header(int syncmode) {
		boolean result;
		boolean sync;
		do {
			try {
				headerstring = this.readInt();
				result = false;
			} catch (Exception e) {
				System.out.println("File Error : "+ e.toString());
				return false;
			} 
			result = true;
			sync = true;
			if (syncmode == INITIAL_SYNC) {
				// The initial search accepts any word whose top 12 bits are all set.
				sync = ( headerstring & 0xFFF00000 ) == 0xFFF00000;
			} 
			else {
				// The strict search also requires the masked header to equal syncword, and the
				// single-channel bits to match the mode recorded by set_syncword.
				sync = ( headerstring & ( ~0x0007F3FF ) ) == syncword && ( (headerstring & 0x000000C0) == 0x000000C0 == single_ch_mode );
			}
			if (!sync) {
				// Stepping back 3 after a 4-byte read moves the scan on by one byte; reaching the
				// end of the file ends it with false.
				result = SetFilePointer(-3);
			}
		} while (!sync  &&  result);
		if (!result) {
			return false;
		} 
		else {
			// Both counters start at -1, so the first header found is frame 0.
			if (last_frame_number < ++current_frame_number) {
				last_frame_number = current_frame_number;
			}
			return true;
		}
	}

	static int swap_int32(int int_32) {
		// Reverses byte order, e.g. 0x11223344 becomes 0x44332211.
		return (int_32 << 24) | ( (int_32 << 8) & 0x00FF0000 ) | ( (int_32 >> 8) & 0x0000FF00 ) | (int_32 >>> 24);
	}
    
	void set_syncword(int syncword0) {
		syncword = syncword0 & 0xFFFFFF3F;
		single_ch_mode = ( (syncword0 & 0x000000C0) == 0x000000C0 );
	}
    
	public long file_size() {
	   	try {
	   		flen = length();
	   	}  
	  	catch (IOException e) {
	   		System.err.println( e.toString() );
	   	}
	   	return flen; 
	}

    public boolean SetFilePointer(int newpos) {
       	long gf;
       	boolean retval = true;
       	try {
        	gf = this.getFilePointer();
        	if ( gf + newpos >= 0 ) {
       			// Moves relative to the current position; a target below 0 is refused, and
       			// positions are handled as int, so offsets must stay below 2^31.
       			seek( (int) gf + newpos );
       		} 
       		else {
        		retval = false;
        	}
       	}  
       	catch (IOException e) {
       		retval = false;
        	System.err.println( e.toString() );
       	}
       	return retval;
    }
    
}
