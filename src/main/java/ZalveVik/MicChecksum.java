/*
 * Computes an integer checksum over the printable ASCII characters of a string and checks it
 * against an expected decimal string.
 */
package ZalveVik;

/**
 * Computes and checks a checksum over a string.
 */
public class MicChecksum {

	public static int computeChecksum(String s) {

        int a = 1;
        int b = 0;

        int[] mask = new int[12];

        mask[0] = 23;
        mask[1] = 45;
        mask[2] = 67;
        mask[3] = 85;
        mask[4] = 34;
        mask[5] = 23;
        mask[6] = 22;
        mask[7] = 45;
        mask[8] = 76;
        mask[9] = 88;
        mask[10] = 90;
        mask[11] = 12;

        char c;

        for (int i=0; i<s.length(); i++) {

            c = s.charAt(i);
            if (c>=32 && c<=127) {
                // Each character from 32 to 127 is XORed with the mask entry for its position
                // modulo 12 and added to two running sums modulo 65521; other characters are
                // skipped. For "A": 65^23=86, a=87, b=87, giving 87*4096+87=356439.
                a = (a + ((int)c ^ mask[i % mask.length])) % 65521;
                b = (b + a) % 65521;
            }
        }

        return (a << 12) + b;
    }

	public static void verifyChecksum(String s, String s0) throws QbException2 {

        int n = computeChecksum(s);
        // Compares exact decimal strings, so leading zeros or spaces in s0 cause the 999 mismatch
        // error.
        if (("" + n).equals(s0) == false) {
        	throw new QbException(999, "Checksum mismatch.");
        }
	}
}
