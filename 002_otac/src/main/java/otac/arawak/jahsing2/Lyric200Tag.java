/*
 * Writes and reads a lyrics block kept near the end of an MP3 file: LYRICSBEGIN, then fields made
 * of a three-byte ID, a five-digit length and the data, then a six-digit block size and LYRICS200.
 * addField keeps datasize equal to the bytes from LYRICSBEGIN through the last field, which is the
 * size writeLyrics stores. readLyrics parses the same layout back into fields and RawLyrics.
 */
package otac.arawak.jahsing2;

import java.io.RandomAccessFile;
import java.util.Vector;

public class Lyric200Tag extends MP3Lyrics {

	public int datasize = 0;
	public Vector fields; // holds Lyric200Field entries
	
	static final int IND_FIELD = 0;
	static final int LYR_FIELD = 1;
	static final int INF_FIELD = 2;
	static final int AUT_FIELD = 3;
	static final int EAL_FIELD = 4;
	static final int EAR_FIELD = 5;
	static final int ETT_FIELD = 6;
	static final int IMG_FIELD = 7;
	public final static byte validFieldID[][] = {
		{'I','N','D'},
		{'L','Y','R'},
		{'I','N','F'},
		{'A','U','T'},
		{'E','A','L'},
		{'E','A','R'},
		{'E','T','T'},
		{'I','M','G'}
	};

	private long lyrics200StartTag = 0;

	public Lyric200Tag(String MP3Source) {
		super(MP3Source);
		datasize = 0;
		fields = new Vector();
	}

	public Lyric200Tag() {
		super();
		// 11 counts the LYRICSBEGIN marker.
		datasize = 11;
		fields = new Vector();
	}

	public void addField(byte[] fid,byte[] field_data) {
		Lyric200Field afield = new Lyric200Field(fid,field_data);
		fields.addElement( afield );
		datasize += fid.length + 5;
		datasize += field_data.length;
	}

	public void writeLyrics() {
		ID3Tag bakID3 = null;
		long blockStart = -1;
		try {
			String tstr = "";
			tstr = this.getMP3SourceFile();
			bakID3 = new ID3Tag(tstr);
			this.MP3File = new RandomAccessFile(tstr,"rw");
			long filelength = this.MP3File.length();
			// A 128-byte tag stays last: the block goes before it, and the tag is rewritten
			// afterwards.
			if (bakID3.isID3Available()) {
				MP3File.seek(filelength - 128);
			}else MP3File.seek(filelength);
			MP3File.seek(MP3File.getFilePointer() - 9);
			tag = new byte[9];
			MP3File.read(tag);
			tstr = new String(tag);
			if (tstr.indexOf("LYRICS200") >= 0) {
				// From just past LYRICS200, stepping 15 back reaches the size digits. E.g. with
				// the marker at 9863 and an old size of 500, the size is read at 9857, then the
				// seek goes to 9863-6-500 = 9357, the old LYRICSBEGIN, which gets overwritten.
				MP3File.seek(MP3File.getFilePointer() - 15);
				byte[] tag2 = new byte[6];
				MP3File.read(tag2);
				long oldsize = new Long(new String(tag2)).longValue();
				MP3File.seek(MP3File.getFilePointer() - 6 - oldsize);
			}
			blockStart = MP3File.getFilePointer();
			MP3File.write(("LYRICSBEGIN").getBytes());
			System.err.println("Wrote Lyrics begin");
			for (int i=0;i<fields.size();i++) {
				Lyric200Field tf = (Lyric200Field)(fields.elementAt(i));
				MP3File.write(tf.field_id);
				tstr = "" + tf.data.length;
				System.err.println("data.size=" + tstr);
				int m = 5 - tstr.length();
				byte[] b2 = {(byte)'0',(byte)'0',(byte)'0',(byte)'0',(byte)'0'};
				// Right-aligns the length, e.g. 1234 gives 01234; six or more digits make m
				// negative, so arraycopy throws into the catch branch.
				System.arraycopy(tstr.getBytes(),0,b2,m,tstr.length());
				System.err.println(new String(b2));
				MP3File.write(b2);
				MP3File.write(tf.data);
			}
			System.err.println("Wrote fields ");
			tstr = "" + datasize;
			int j = 6 - tstr.length();
			byte[] b = {(byte)'0',(byte)'0',(byte)'0',(byte)'0',(byte)'0',(byte)'0'};
			System.arraycopy(tstr.getBytes(),0,b,j,tstr.length());
			MP3File.write(b);		
			MP3File.write(("LYRICS200").getBytes());
			// Truncating drops leftover old bytes and the old tag; the ID3 tag is written back
			// only after the file is closed.
			MP3File.setLength(MP3File.getFilePointer());
			MP3File.close();
			bakID3.writeTag();
			System.err.println("Wrote id3");
		} catch (Exception ie) {
			System.err.println("Error: " + ie.toString());
			// A block cut off midway is taken out again, and the tag it was written over put back.
			try {
				if (blockStart >= 0) {
					MP3File.setLength(blockStart);
					MP3File.close();
					bakID3.writeTag();
				}
			} catch (Exception e) {
			}
			JahSing.showErrorMessage("Lyrics not saved: " + ie);
		}
	}

	public static Lyric200Tag createLyric200Tag(String lyricstext) {
		byte[] tag1 = { (byte)'1', (byte)'1' };
		byte[] tag2 = lyricstext.getBytes();
		Lyric200Tag LT = new Lyric200Tag();
		LT.fields.removeAllElements();
		// For 100 lyric bytes, datasize ends at 11 + (3+5+2) + (3+5+100) = 129.
		LT.addField(validFieldID[IND_FIELD],tag1);
		LT.addField(validFieldID[LYR_FIELD],tag2);
		LT.setLyrics(lyricstext);
		return LT;
	}

	public void readLyrics() {
		int LSZ = 0;

		if (this.version() == VERSION_100) {
			super.readLyrics();
		} else {
			try {
				String tstr = this.getMP3SourceFile();
				// The six digits ending at tagend give the block size; that many bytes further
				// back is LYRICSBEGIN, which is read and skipped.
				MP3File.seek(tagend - 6);
				tag = new byte[6];
				MP3File.read(tag);
				tstr = new String(tag);
				LSZ = new Integer(tstr).intValue();
				MP3File.seek(tagend - 6 - LSZ);
				lyrics200StartTag = MP3File.getFilePointer();
				byte[] tag = new byte[11];
				MP3File.read(tag);
				datasize = 11;
				// Each field adds 3+5+length, so the loop ends once the stated size is consumed;
				// fields are appended to any already held.
				while (datasize < LSZ) {
					tag = new byte[3];
					MP3File.read(tag);
					datasize += 3;
					byte[] tag2 = new byte[5];
					MP3File.read(tag2);
					tstr = new String(tag2);
					datasize += 5;
					int fld_size = new Integer(tstr).intValue();
					byte[] tag3 = new byte[fld_size];
					MP3File.read(tag3);
					datasize += fld_size;
					Lyric200Field fld = new Lyric200Field(tag,tag3);
					fields.addElement(fld);
					String t = new String(fld.field_id);
					String t2 = new String(validFieldID[LYR_FIELD]);
					if (t.startsWith(t2)) {
						RawLyrics = new String( fld.data );
					}
				}

			} catch (Exception ie) {
				System.err.println("Error - lyrics not read from media: " + ie.toString());
			}
		}
	}

}
