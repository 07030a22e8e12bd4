/*
 * Stand-in for the MikMod loaded-module record: the song name and pattern count clMain reads from
 * the module header.
 */
package MikMod;

public class clUNIMOD {
	public volatile String songname = "";
	public volatile int numpat;
}
