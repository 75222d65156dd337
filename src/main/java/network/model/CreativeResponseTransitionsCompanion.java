/*
 * Delegates to CreativeResponseTransitions.Companion.serializer() and returns whatever serializer
 * that call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CreativeResponseTransitionsCompanion {
    public final KSerializer<CreativeResponseTransitions> serializer() {
        return CreativeResponseTransitions.Companion.serializer();
    }
}
