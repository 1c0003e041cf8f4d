/*
 * Decodes Base64 text written into it and sends the resulting bytes to a wrapped OutputStream.
 * Each incoming byte is looked up in DECODE_TABLE, and the valid 6-bit values are collected in
 * quad. After every write, decodeQuad checks whether four values have gathered; if so, it packs
 * them into one to three bytes and empties the buffer. The static block fills the table once, when
 * the class loads. Fewer than four buffered values are never emitted, and flush must be called to
 * push output through the wrapped stream.
 */
package ZalveVik;

import java.io.IOException;
import java.io.OutputStream;

public class Base64DecoderStream extends OutputStream {
    /**
     * Maps each byte value below 128 to its 6-bit value. An entry of -1 marks a byte that write
     * discards, and 99 is the marker decodeQuad tests for in the last two slots.
     */
    private static final byte[] DECODE_TABLE = new byte[128];
    /**
     * Equals the allocated size 128 and is the upper bound write checks before indexing.
     */
    private static final int TABLE_LENGTH;
    /**
     * The no-argument constructor leaves this null, so a target must exist before a fourth value
     * is stored or flush is called.
     */
    private OutputStream output = null;
    /**
     * Holds decoded values until four are present. quadCount is the number filled; it stays
     * between 0 and 4 because decodeQuad runs after every write and resets it once the buffer is
     * full.
     */
    private byte[] quad = new byte[4];
    private int quadCount = 0;

    public Base64DecoderStream() {
    }

    public Base64DecoderStream(OutputStream output) {
        this.output = output;
    }

    /**
     * Feeds the slice through write(int) one byte at a time. A Java byte is signed, so bytes above
     * 127 arrive negative and fail the range check.
     */
    public void write(byte[] data, int offset, int length) throws IOException {
        for (int index = offset; index < offset + length; ++index) {
            this.write((int) data[index]);
        }

    }

    public void write(int value) throws IOException {
        // Only values 0 to 127 whose entry is non-negative are stored; bytes mapped to -1 are
        // dropped without touching quadCount.
        if (value >= 0 && value < TABLE_LENGTH && DECODE_TABLE[value] >= 0) {
            this.quad[this.quadCount++] = DECODE_TABLE[value];
        }

        // Runs on every call, including for skipped bytes, but acts only once the fourth value is
        // in place.
        this.decodeQuad();
    }

    public void flush() throws IOException {
        // Completes a group only if four values are waiting, so a trailing partial group stays in
        // quad and is never written.
        this.decodeQuad();
        this.output.flush();
    }

    private void decodeQuad() throws IOException {
        if (this.quadCount >= 4) {
            byte mode;
            // The 99 marker in the last slot cuts the output. If both of the last two slots hold
            // it, one byte is written; if only the last does, two bytes are written; otherwise
            // three are.
            if (this.quad[3] == 99) {
                if (this.quad[2] == 99) {
                    mode = 1;
                } else {
                    mode = 2;
                }
            } else {
                mode = 3;
            }

            switch (mode) {
                case 1:
                    // In the one-byte case quad[2] is not read, so only quad[0] and the top two
                    // bits of quad[1] contribute.
                    this.output.write((this.quad[0] << 2 | this.quad[1] >>> 4) & 255);
                    break;
                case 2:
                    this.output.write((this.quad[0] << 2 | this.quad[1] >>> 4) & 255);
                    this.output.write((this.quad[1] << 4 | this.quad[2] >>> 2) & 255);
                    break;
                case 3:
                    // Example: values 19, 22, 5 and 46 give (76 | 1) = 77, then (352 | 1) & 255 =
                    // 97, then (320 | 46) & 255 = 110. The & 255 keeps the low 8 bits after each
                    // shift.
                    this.output.write((this.quad[0] << 2 | this.quad[1] >>> 4) & 255);
                    this.output.write((this.quad[1] << 4 | this.quad[2] >>> 2) & 255);
                    this.output.write((this.quad[2] << 6 | this.quad[3]) & 255);
            }

            // Clears the count so the next group fills from quad[0] again.
            this.quadCount = 0;
        }
    }

    static {
        // index advances one slot per statement, so each entry's position comes from its order in
        // the block. Inserting or removing a line shifts every entry after it.
        int index = 0;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = 62;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = 63;
        DECODE_TABLE[index++] = 52;
        DECODE_TABLE[index++] = 53;
        DECODE_TABLE[index++] = 54;
        DECODE_TABLE[index++] = 55;
        DECODE_TABLE[index++] = 56;
        DECODE_TABLE[index++] = 57;
        DECODE_TABLE[index++] = 58;
        DECODE_TABLE[index++] = 59;
        DECODE_TABLE[index++] = 60;
        DECODE_TABLE[index++] = 61;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = 99;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = 0;
        DECODE_TABLE[index++] = 1;
        DECODE_TABLE[index++] = 2;
        DECODE_TABLE[index++] = 3;
        DECODE_TABLE[index++] = 4;
        DECODE_TABLE[index++] = 5;
        DECODE_TABLE[index++] = 6;
        DECODE_TABLE[index++] = 7;
        DECODE_TABLE[index++] = 8;
        DECODE_TABLE[index++] = 9;
        DECODE_TABLE[index++] = 10;
        DECODE_TABLE[index++] = 11;
        DECODE_TABLE[index++] = 12;
        DECODE_TABLE[index++] = 13;
        DECODE_TABLE[index++] = 14;
        DECODE_TABLE[index++] = 15;
        DECODE_TABLE[index++] = 16;
        DECODE_TABLE[index++] = 17;
        DECODE_TABLE[index++] = 18;
        DECODE_TABLE[index++] = 19;
        DECODE_TABLE[index++] = 20;
        DECODE_TABLE[index++] = 21;
        DECODE_TABLE[index++] = 22;
        DECODE_TABLE[index++] = 23;
        DECODE_TABLE[index++] = 24;
        DECODE_TABLE[index++] = 25;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = -1;
        DECODE_TABLE[index++] = 26;
        DECODE_TABLE[index++] = 27;
        DECODE_TABLE[index++] = 28;
        DECODE_TABLE[index++] = 29;
        DECODE_TABLE[index++] = 30;
        DECODE_TABLE[index++] = 31;
        DECODE_TABLE[index++] = 32;
        DECODE_TABLE[index++] = 33;
        DECODE_TABLE[index++] = 34;
        DECODE_TABLE[index++] = 35;
        DECODE_TABLE[index++] = 36;
        DECODE_TABLE[index++] = 37;
        DECODE_TABLE[index++] = 38;
        DECODE_TABLE[index++] = 39;
        DECODE_TABLE[index++] = 40;
        DECODE_TABLE[index++] = 41;
        DECODE_TABLE[index++] = 42;
        DECODE_TABLE[index++] = 43;
        DECODE_TABLE[index++] = 44;
        DECODE_TABLE[index++] = 45;
        DECODE_TABLE[index++] = 46;
        DECODE_TABLE[index++] = 47;
        DECODE_TABLE[index++] = 48;
        DECODE_TABLE[index++] = 49;
        DECODE_TABLE[index++] = 50;
        DECODE_TABLE[index++] = 51;
        TABLE_LENGTH = DECODE_TABLE.length;
    }
}
