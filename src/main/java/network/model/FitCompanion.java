/*
 * Returns FitSerializer2.INSTANCE as the KSerializer for FitSize values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FitCompanion {
    public final KSerializer<FitSize> serializer() {
        return FitSerializer2.INSTANCE;
    }
}
