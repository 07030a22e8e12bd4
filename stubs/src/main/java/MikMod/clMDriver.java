/*
 * Stand-in for the MikMod driver settings: the number of channels of the loaded module.
 */
package MikMod;

public class clMDriver {
	public volatile int md_numchn;
}
