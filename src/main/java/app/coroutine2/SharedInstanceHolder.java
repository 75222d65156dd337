/*
 * Exposes one shared EventSerializer subclass instance through the INSTANCE field.
 */
package app.coroutine2;

import app.model.EventSerializer;

public final class SharedInstanceHolder extends EventSerializer {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
