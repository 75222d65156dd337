/*
 * Holds a single static ByteArrayPool, built with capacity 128, that callers share.
 */
package app.buffer;

public abstract class BufferPools {
    public static final ByteArrayPool byteArrayPool = new ByteArrayPool(128);
}
