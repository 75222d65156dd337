/*
 * Hands out the ShareAction serializer by delegating to ShareAction's own companion.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ButtonSerializerCompanion {
    public final KSerializer<ShareAction> serializer() {
        return ShareAction.Companion.serializer();
    }
}
