/*
 * Pools byte arrays through ktor's DefaultPool and makes a new 4096-byte array whenever the pool
 * has to produce one.
 */
package app.buffer;

import io.ktor.utils.io.pool.DefaultPool;

public final class ByteArrayPool extends DefaultPool<Object> {

    @Override
    public final Object produceInstance() {
        return new byte[4096];
    }

    public ByteArrayPool(int i) {
        super(i);
    }
}
