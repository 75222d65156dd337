/*
 * Returns the serializer held by TryOnResult.lazySerializer, read through getValue and cast to
 * KSerializer.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class TryOnResultCompanion {

    public final KSerializer<TryOnResult> serializer() {
        return (KSerializer) ((yi.i) TryOnResult.lazySerializer).getValue();
    }
}
