/*
 * Returns the single PreferenceQuerySerializer instance as the PreferenceQuery serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializers {
    public final KSerializer<PreferenceQuery> serializer() {
        return PreferenceQuerySerializer.INSTANCE;
    }
}
