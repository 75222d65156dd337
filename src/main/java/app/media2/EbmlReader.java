/*
 * Holds reader state and builds unsigned big-endian integers from fixed-length byte runs, read
 * through input.c into the shared eight-byte vintBytes buffer.
 */
package app.media2;

import M2.l_2;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
    public final ArrayDeque gathering = new ArrayDeque<>();
    public a6.b_2 output;
    public int state;
    public int vintLength;
    public final VarintReader varintReader = new VarintReader();
    public final byte[] vintBytes = new byte[8];
    public long elementSize;

    public final long readUnsignedBytes(l_2 input, int count) throws IOException {
        input.c(this.vintBytes, 0, count, false);
        long value = 0;
        for (int i = 0; i < count; i++) {
            // Big-endian fold: bytes 0x01 0x02 give 258; a count of 0 returns 0, and a count above
            // 8 overruns vintBytes.
            value = (value << 8) | (this.vintBytes[i] & 255);
        }
        return value;
    }
}
