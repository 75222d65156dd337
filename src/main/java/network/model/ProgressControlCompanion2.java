/*
 * Returns ProgressControl2's serializer, the ProgressControlSerializer2 singleton read from its
 * INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressControlCompanion2 {

    public final KSerializer<ProgressControl2> serializer() {
        return ProgressControlSerializer2.INSTANCE;
    }
}
