/*
 * Returns ConversationType's serializer, building it on the first call via the enum's lazy
 * delegate.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ConversationTypeCompanion {
    public final KSerializer<ConversationType> serializer() {
        return (KSerializer) ConversationType.$cachedSerializer$delegate.getValue();
    }
}
