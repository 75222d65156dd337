/*
 * Declares a closeable pool: acquire hands out an object and release takes it back.
 */
package app.buffer;

import java.io.Closeable;

public interface Pool extends Closeable {
    void release(Object obj);

    Object acquire();
}
