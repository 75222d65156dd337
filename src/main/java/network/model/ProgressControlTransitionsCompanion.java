/*
 * Delegates to ProgressControlTransitions.Companion.serializer() and returns whatever serializer
 * that call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressControlTransitionsCompanion {
    public final KSerializer<ProgressControlTransitions> serializer() {
        return ProgressControlTransitions.Companion.serializer();
    }
}
