package app.events2;

import kotlinx.serialization.KSerializer;

public final class TryOnDetailsCompanion {

    public final KSerializer<TryOnDetails> serializer() {
        // Reads TryOnDetails.lazySerializer on each call; this class holds no serializer itself.
        return (KSerializer) ((yi.i) TryOnDetails.lazySerializer).getValue();
    }
}
