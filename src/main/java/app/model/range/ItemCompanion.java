/*
 * Serves TypographySerializer.INSTANCE as the serializer for NumericRange through its companion
 * object.
 */
package app.model.range;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {
    public final KSerializer<NumericRange> serializer() {
        return TypographySerializer.INSTANCE;
    }
}
