/*
 * Reads, parses and rewrites Lyrics3 lyrics stored just before the 128-byte ID3v1 tag at the end
 * of an MP3. setMP3Source opens the file, records its size and sets the version from the 9-byte
 * end marker. readLyrics uses that size to pull the raw text after LYRICSBEGIN. load or setLyrics
 * runs parseLyrics, which fills both the time-tag map and the ordered line list that the getters
 * read. writeLyrics writes RawLyrics back through the handle that setMP3Source left open.
 */
package otac.arawak.jahsing2;

import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

public class MP3Lyrics {
	
	protected String	RawLyrics=""; 
	/**
	 * Maps each time-tag string to its LyricStructure; a repeated tag replaces the earlier entry,
	 * while parsedLyrics keeps both lines.
	 */
	public Hashtable	LyricsInfo=new Hashtable();
	protected long		filesize;
	protected long		tagend=0L,tagbeg=0L;
	protected byte[]	tag;
	protected int		NumTimeTags=0,NumLines=0;
	private String		mp3SourceFile="";
	protected RandomAccessFile MP3File;
	protected Vector	parsedLyrics=new Vector();
	private DefaultListModel dlm=new DefaultListModel();
	/**
	 * Stays 0 until a file is checked, then becomes NO_LYRICS or one of the VERSION constants.
	 */
	protected int		lyricVersion=0;
	
	public static final int NO_LYRICS	=-1;
	public static final int VERSION_100	=1;
	public static final int VERSION_200 =2;
	
	public MP3Lyrics(){
		clear();
	}
	
	/**
	 * True for any version other than NO_LYRICS, including the initial 0 before setMP3Source runs.
	 */
	public boolean lyricsFound(){
		return (lyricVersion != NO_LYRICS );	
	}
	
	public void clear(){
		LyricsInfo.clear();
		parsedLyrics.removeAllElements();
		RawLyrics="";
		filesize=0L;
		tagend=0L;tagbeg=0L;
		tag=null;
		NumTimeTags=0;
		NumLines=0;
		MP3File=null;
	}
	
	/**
	 * The position is the map size before insertion, so the first added line gets 0.
	 */
	public void add(String Lyric, String ttag){
		LyricsInfo.put(ttag,new LyricStructure(Lyric,LyricsInfo.size(),ttag));
		parsedLyrics.addElement(Lyric);
		NumTimeTags++;
	}
	
	public int version(){
		return lyricVersion;
	}
	
	public MP3Lyrics(String MP3Source){
		setMP3Source(MP3Source);
	}
	
	public String getRawLyrics(){
		return (RawLyrics != null?RawLyrics:"");
	}
	
	/**
	 * Refills and returns the same DefaultListModel on each call, so views holding an earlier
	 * result see the new contents.
	 */
	public ListModel getLyricsModel(){
		dlm.clear();
		for(int i=0;i<parsedLyrics.size();i++) dlm.addElement(parsedLyrics.elementAt(i));
		return dlm;
	}
	
	public int numLyricLines(){
		return parsedLyrics.size();
	}
	
	public String getLyrics(){
		String tstr="";
		// Each line gets a trailing \n, and with no lines the result is the empty string.
		for(int i=0;i<parsedLyrics.size();i++) tstr+=(String)parsedLyrics.elementAt(i)+"\n";
		return tstr;
	}
	
	public void setLyrics(String rawLyrics){
		
		this.clear();
		// <br> becomes a break the tokenizer splits on, then the non-greedy pattern removes every
		// other <...> tag, so "<b>[00:10]Hi</b><br>" gives "[00:10]Hi" plus the break. A null
		// argument throws here, after clear has already run.
		RawLyrics=rawLyrics.replaceAll("<br>","\n\r");
		RawLyrics=RawLyrics.replaceAll("\\<.*?>","");
		this.parseLyrics();
	}
	
	public String getLyricsAtTime(int SecondsFromStart){
		return null;
	}
	
	
	public String getLyricsAtTime(String TimeFromStart){
		
		// Lookup is by exact string, so "00:12" finds the line tagged [00:12] but "0:12" does not.
		if(LyricsInfo.containsKey(TimeFromStart))
			return ((LyricStructure)LyricsInfo.get(TimeFromStart)).Lyric;
		else
			return null;
	}
	
	public int getLyricPosAtTime(String TimeFromStart){
		
		if(LyricsInfo.containsKey(TimeFromStart))
			return ((LyricStructure)LyricsInfo.get(TimeFromStart)).Position;
		else
			return -1;
	}
	
	public void listLyrics(){
		Enumeration e = LyricsInfo.elements();
		while (e.hasMoreElements())
			System.err.println(((LyricStructure)e.nextElement()).Lyric);
		
	}
	
	public String getMP3SourceFile(){
		return mp3SourceFile;
	}
	
	public  void setMP3SourceFile(String mps){
		mp3SourceFile=mps;
	}
	
	public void setMP3Source(String MP3Source){
		mp3SourceFile=MP3Source;
		
		try{
			MP3File = new RandomAccessFile(MP3Source, "rw");
			filesize= MP3File.length();
			
			// 137 bytes from the end is the 128-byte ID3v1 tag plus the 9-byte Lyrics3 end marker.
			long Lyrics_Tagposition=filesize - 137;
			MP3File.seek(Lyrics_Tagposition);
			tag = new byte[9];
			MP3File.read(tag);
			String tstr =new String(tag);
			
			MP3File.seek(Lyrics_Tagposition);
			tagend=MP3File.getFilePointer();
			
			lyricVersion=NO_LYRICS;
			if (tstr.indexOf("LYRICSEND")>= 0) lyricVersion=VERSION_100 ;
			if (tstr.indexOf("LYRICS200")>= 0) lyricVersion=VERSION_200 ;
		}catch(Exception ie){
			// Any I/O failure, such as a file under 137 bytes making the seek negative, is only
			// printed, and lyricVersion keeps its earlier value if the failure came before the
			// marker check.
			System.err.println("Error: " +ie.toString());
		}
	}
	
	public void load(){
		try{
			
			parseLyrics();
			
		}catch(Exception ie){
			System.err.println("Error: " +ie.toString());
		}		
	}
	
	
	public void parseLyrics(){
		
		String	timeTag="";
		String	Lyric="";
		StringTokenizer	TimeTagsTok=new StringTokenizer(RawLyrics,"]");
		
		// Counts the pieces between ']' characters rather than the tags themselves: "[00:01]a"
		// yields 2.
		NumTimeTags= TimeTagsTok.countTokens();
		
		LyricsInfo=new Hashtable();
		// Splits on either \n or \r, so \r\n pairs yield no empty lines.
		TimeTagsTok=new StringTokenizer(RawLyrics,"\n\r");
		
		while(TimeTagsTok.hasMoreTokens()){
			timeTag=TimeTagsTok.nextToken();
			// Tokens are taken in pairs, tag then text, so "[00:12]Hello" maps "00:12" to "Hello".
			StringTokenizer LyricTokens=new StringTokenizer(timeTag,"[]");
			while(LyricTokens.hasMoreTokens()){
				try{
					String ttag=LyricTokens.nextToken();
					if(LyricTokens.hasMoreTokens()) {
						Lyric=LyricTokens.nextToken();
					}else{
						// A lone token is the text itself, unless it is a five-character mm:ss
						// tag, which gives an empty line: "[00:12]" alone yields "".
						Lyric=(ttag.length()==5 && ttag.charAt(2)==':'?ttag.substring(5):ttag);
					}
					// Positions are list rows, from 1. parsedLyrics is not cleared, so a caller that
					// parses again must clear first, as setLyrics does.
					LyricsInfo.put(ttag,new LyricStructure(Lyric,parsedLyrics.size()+1,ttag));
					parsedLyrics.addElement(Lyric);
				}catch(Exception ie){
					System.err.println("Error: " +ie.toString());
				}
			}
		}
	}
	
	public void writeLyrics(){
		
		try{
			// Relies on MP3File from setMP3Source; without it the null access is caught and
			// printed.
			filesize= MP3File.length();
			
			long Lyrics_Tagposition=filesize - 137;
			MP3File.seek(Lyrics_Tagposition);
			tag = new byte[9];
			MP3File.read(tag);
			String tstr =new String(tag);
			
			MP3File.seek(Lyrics_Tagposition);
			if (tstr.indexOf("LYRICSEND")>=0) {
				// Overwrites the 5089 bytes between LYRICSBEGIN and the marker, padded with spaces,
				// without changing the file length, and only when LYRICSEND is found.
				MP3File.seek(Lyrics_Tagposition - 5089);
				// Text longer than 5089 chars is cut off, and writeBytes keeps only the low byte
				// of each char.
				MP3File.writeBytes(String.format("%-5089.5089s", RawLyrics));
			}
		}catch (Exception ie){
			System.err.println("Error: " +ie.toString());
		}
	}
	
	public void readLyrics(){
		
		try{
			
			// Opens its own handle on the stored path and closes it at the end, replacing whatever
			// MP3File held.
			MP3File = new RandomAccessFile(mp3SourceFile, "rw");
			// Uses filesize from the last setMP3Source or writeLyrics call. 5237 = 137 + 5100, where
			// LYRICSBEGIN stands; the lyrics run from after it to LYRICSEND, where writeLyrics
			// writes them.
			MP3File.seek(filesize - 5237);
			tagend=MP3File.getFilePointer();
			
			tag = new byte[11];
			MP3File.read(tag);
			String tstr =new String(tag);
			
			if (tstr.indexOf("LYRICSBEGIN")>= 0) {
				tagbeg=tagend+11;
				// Reads up to the marker: filesize-137-(filesize-5237+11) = 5089 bytes.
				tag=new byte[(int)(filesize-137-tagbeg)];
				MP3File.seek(tagbeg);
				MP3File.read(tag);
				RawLyrics= new String(tag);
				// If LYRICSBEGIN is absent, RawLyrics and the version are left unchanged.
				lyricVersion=VERSION_100 ;
			}
			
			MP3File.close();
		}catch (Exception ie){
			System.err.println("Error: " +ie.toString());
		}
	}
	
}
