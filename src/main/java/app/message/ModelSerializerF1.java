/*
 * Forwards to the Member companion to return its serializer.
 */
package app.message;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerF1 {
    public final KSerializer<Member> serializer() {
        return Member.Companion.serializer();
    }
}
