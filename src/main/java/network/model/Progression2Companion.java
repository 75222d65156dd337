/*
 * Delegates to Progression2.Companion.serializer() to supply the Progression2 serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class Progression2Companion {
    public final KSerializer<Progression2> serializer() {
        return Progression2.Companion.serializer();
    }
}
