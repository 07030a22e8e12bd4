/*
 * Holds one lyric line together with its position and time-tag text.
 */
package otac.arawak.jahsing2;

class LyricStructure {
	public String Lyric = "";
	public int Position = 0;
	public String TimeTag = "";
	LyricStructure(String L, int pos, String TT) {
		Lyric = L;
		Position = pos;
		TimeTag = TT;
	}
}
