/*
 * Stand-in for the MikMod player state: speed (ticks a row), tempo (speed_constant times 100 is the
 * BPM), song position, row, rows a pattern, a flag telling the player the position was set from
 * outside, and the main object whose UI takes key characters.
 */
package MikMod;

public class clMPlayer {
	public final clMain m_;
	public volatile int mp_sngspd = 6;
	public volatile float speed_constant = 1.25f;
	public volatile int mp_sngpos;
	public volatile int ord_sngpos;
	public volatile int mp_patpos;
	public volatile int numrow = 64;
	public volatile int posjmp;

	public clMPlayer(clMain main) {
		m_ = main;
	}
}
