/*
 * Reads variable-length integers whose length is marked by the first set bit of the first byte, as
 * in EBML. readVarint fetches that byte, lengthFromMask sizes the value, the remaining bytes go
 * into the shared buffer and decodeVarint folds them. state lets a call that failed after the
 * first byte resume without rereading it.
 */
package app.media2;

import M2.l_2;

import java.io.IOException;

public final class VarintReader {
    // Leading-bit masks; the first set bit of the first byte gives the varint length.
    public static final long[] VINT_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
    public int state;
    public int length;
    public final byte[] buffer = new byte[8];

    public static long decodeVarint(int length, boolean removeMask, byte[] bytes) {
        long value = bytes[0] & 255;
        if (removeMask) {
            // Strips the length marker: length 2 with bytes 0x40 0x7F yields 127 instead of 16511.
            value &= ~VINT_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 255);
        }
        return value;
    }

    public static int lengthFromMask(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((VINT_MASKS[i] & firstByte) != 0) {
                return i + 1;
            }
        }
        // A zero first byte has no marker bit, so no length fits.
        return -1;
    }

    public final long readVarint(l_2 input, boolean allowEnd, boolean removeMask, int maxLength) throws IOException {
        int currentState = this.state;
        byte[] bytes = this.buffer;
        if (currentState == 0) {
            if (!input.c(bytes, 0, 1, allowEnd)) {
                // Returned when input.c reports no byte; decoded values are never negative, so
                // this cannot clash with a real value.
                return -1L;
            }
            int firstByte = bytes[0] & 255;
            int maskLength = lengthFromMask(firstByte);
            this.length = maskLength;
            if (maskLength == -1) {
                throw new IllegalStateException(String.format("No valid varint length mask found", new Object[0]));
            }
            this.state = 1;
        }
        int varintLength = this.length;
        if (varintLength > maxLength) {
            this.state = 0;
            // -2 flags a length above maxLength; state resets, but the rest of this value's bytes
            // stay unread.
            return -2L;
        }
        if (varintLength != 1) {
            input.c(bytes, 1, varintLength - 1, false);
        }
        this.state = 0;
        return decodeVarint(this.length, removeMask, bytes);
    }
}
