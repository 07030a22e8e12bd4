package otac.arawak.jahsing2;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * ID3 version 1 tag: the 128-byte block that starts with "TAG" at the very end of an MP3 file,
 * after the audio and after any Lyrics3 block. Fields read from a file are cut at the first NUL
 * and trimmed; a file without a tag gives empty fields and GenreID -1.
 */
public class ID3Tag {

	public static final String MP3_Genre[] = {
		"Blues", "Classic Rock", "Country", "Dance", "Disco", "Funk", "Grunge", "Hip-Hop",
		"Jazz", "Metal", "New Age", "Oldies", "Other", "Pop", "R&B", "Rap",
		"Reggae", "Rock", "Techno", "Industrial", "Alternative", "Ska", "Death Metal", "Pranks",
		"Soundtrack", "Euro-Techno", "Ambient", "Trip-Hop", "Vocal", "Jazz+Funk", "Fusion", "Trance",
		"Classical", "Instrumental", "Acid", "House", "Game", "Sound Clip", "Gospel", "Noise",
		"AlternRock", "Bass", "Soul", "Punk", "Space", "Meditative", "Instrumental Pop", "Instrumental Rock",
		"Ethnic", "Gothic", "Darkwave", "Techno-Industrial", "Electronic", "Pop-Folk", "Eurodance", "Dream",
		"Southern Rock", "Comedy", "Cult", "Gangsta", "Top 40", "Christian Rap", "Pop/Funk", "Jungle",
		"Native American", "Cabaret", "New Wave", "Psychadelic", "Rave", "Showtunes", "Trailer", "Lo-Fi",
		"Tribal", "Acid Punk", "Acid Jazz", "Polka", "Retro", "Musical", "Rock & Roll", "Hard Rock",
		"Folk", "Folk-Rock", "National Folk", "Swing", "Fast Fusion", "Bebob", "Latin", "Revival",
		"Celtic", "Bluegrass", "Avantgarde", "Gothic Rock", "Progressive Rock", "Psychedelic Rock", "Symphonic Rock", "Slow Rock",
		"Big Band", "Chorus", "Easy Listening", "Acoustic", "Humour", "Speech", "Chanson", "Opera",
		"Chamber Music", "Sonata", "Symphony", "Booty Bass", "Primus", "Porn Groove", "Satire", "Slow Jam",
		"Club", "Tango", "Samba", "Folklore", "Ballad", "Power Ballad", "Rhythmic Soul", "Freestyle",
		"Duet", "Punk Rock", "Drum Solo", "A capella", "Euro-House", "Dance Hall"
	};

	static final int TAG_SIZE = 128;
	static final String CHARSET = "ISO-8859-1";

	public String filename = "";
	public String Track_name = "";
	public String Artist_name = "";
	public String Album_name = "";
	public String Year = "";
	public String Comment = "";
	public String Genre = "";
	public int GenreID = -1;
	public String bitrate = "";

	private boolean id3Available = false;

	// An empty tag that is not tied to a file.
	public ID3Tag() throws IOException {
	}

	public ID3Tag(String MP3FileName) throws IOException {
		this(MP3FileName, "r");
	}

	// mode is the RandomAccessFile mode the file is opened with for reading.
	public ID3Tag(String MP3FileName, String mode) throws IOException {
		filename = MP3FileName;
		RandomAccessFile f = new RandomAccessFile(MP3FileName, mode);
		try {
			byte[] tag = new byte[TAG_SIZE];
			if (f.length() < TAG_SIZE) return;
			f.seek(f.length() - TAG_SIZE);
			f.readFully(tag);
			if (!new String(tag, 0, 3, CHARSET).equals("TAG")) return;
			id3Available = true;
			Track_name = field(tag, 3, 30);
			Artist_name = field(tag, 33, 30);
			Album_name = field(tag, 63, 30);
			Year = field(tag, 93, 4);
			Comment = field(tag, 97, 30);
			GenreID = tag[127] & 0xFF;
			if (GenreID >= MP3_Genre.length) GenreID = -1;
			Genre = GenreID < 0 ? "" : MP3_Genre[GenreID];
		} finally {
			f.close();
		}
	}

	private static String field(byte[] tag, int off, int len) throws IOException {
		int end = off;
		while (end < off + len && tag[end] != 0) end++;
		return new String(tag, off, end - off, CHARSET).trim();
	}

	public boolean isID3Available() {
		return id3Available;
	}

	/**
	 * Case-insensitive position of a genre name in MP3_Genre, or -1.
	 */
	public int indexForGenre(String genre) {
		for (int i = 0; genre != null && i < MP3_Genre.length; i++) {
			if (MP3_Genre[i].equalsIgnoreCase(genre.trim())) return i;
		}
		return -1;
	}

	/**
	 * Writes the fields into the file's tag: a tag already at the end is replaced in place,
	 * otherwise one is appended, so it follows whatever the file ends with (audio or a Lyrics3
	 * block). Text longer than a field is cut. Errors are only printed.
	 */
	public void writeTag() {
		try {
			byte[] tag = new byte[TAG_SIZE];
			System.arraycopy("TAG".getBytes(CHARSET), 0, tag, 0, 3);
			put(tag, Track_name, 3, 30);
			put(tag, Artist_name, 33, 30);
			put(tag, Album_name, 63, 30);
			put(tag, Year, 93, 4);
			put(tag, Comment, 97, 30);
			tag[127] = (byte) (GenreID >= 0 && GenreID < MP3_Genre.length ? GenreID : 255);

			RandomAccessFile f = new RandomAccessFile(filename, "rw");
			try {
				long pos = f.length();
				if (pos >= TAG_SIZE) {
					byte[] head = new byte[3];
					f.seek(pos - TAG_SIZE);
					f.readFully(head);
					if (new String(head, CHARSET).equals("TAG")) pos -= TAG_SIZE;
				}
				f.seek(pos);
				f.write(tag);
			} finally {
				f.close();
			}
			id3Available = true;
			if (GenreID >= 0 && GenreID < MP3_Genre.length) Genre = MP3_Genre[GenreID];
		} catch (IOException e) {
			System.err.println("Error writing ID3 tag to " + filename + ": " + e);
		}
	}

	private static void put(byte[] tag, String value, int off, int len) throws IOException {
		if (value == null) return;
		byte[] b = value.getBytes(CHARSET);
		System.arraycopy(b, 0, tag, off, Math.min(b.length, len));
	}
}
