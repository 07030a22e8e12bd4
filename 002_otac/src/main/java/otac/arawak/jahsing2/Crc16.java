package otac.arawak.jahsing2;

/**
 * Bitwise CRC-16 with polynomial 0x8005, starting at 0xFFFF.
 */
public class Crc16 {
   short crc = (short)0xFFFF; // 16 bit crc

	public short checksum() {
		short sum = crc;
		crc = (short)0xFFFF; // Initialize for new checksum
		return sum;
	}

    public static short polynomial = (short)0x8005;

	/**
	 * length must be 1 to 31.
	 */
	public void add_bits(int bitstring,int length) {
		// feed the lowest 'length' bits, most significant first
		int bitmask = 1 << (length-1);
		do {
			if ((((crc & 0x8000) < 1)) ^ (((bitstring & bitmask) < 1))) {
				crc <<= 1;
				crc ^= polynomial;
			} else {
				crc <<= 1;
			}
		} while ((bitmask >>= 1) >= 1);
	}
}
