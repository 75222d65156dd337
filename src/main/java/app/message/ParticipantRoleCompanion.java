/*
 * Returns ParticipantRole's serializer, building it on the first call through the enum's lazy
 * delegate.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ParticipantRoleCompanion {
    public final KSerializer<ParticipantRole> serializer() {
        return (KSerializer) ParticipantRole.$cachedSerializer$delegate.getValue();
    }
}
