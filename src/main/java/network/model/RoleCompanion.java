/*
 * Returns the TransitionNode serializer by forcing TransitionNode.serializerLazy, after casting
 * the stored Object back to Lazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class RoleCompanion {
    public final KSerializer<TransitionNode> serializer() {
        return (KSerializer) ((Lazy) TransitionNode.serializerLazy).getValue();
    }
}
