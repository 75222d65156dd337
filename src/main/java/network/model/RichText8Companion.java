/*
 * Delegates to RichText8.Companion.serializer() to supply the RichText8 serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RichText8Companion {
    public final KSerializer<RichText8> serializer() {
        return RichText8.Companion.serializer();
    }
}
