/*
 * Delegates to CreativeResponseStyles.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CreativeResponseStylesCompanion {
    public final KSerializer<CreativeResponseStyles> serializer() {
        return CreativeResponseStyles.Companion.serializer();
    }
}
