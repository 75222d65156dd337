/*
 * Delegates to InLineTextStyle.Companion.serializer() and returns whatever serializer that call
 * yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class InLineTextStyleCompanion {
    public final KSerializer<InLineTextStyle> serializer() {
        return InLineTextStyle.Companion.serializer();
    }
}
