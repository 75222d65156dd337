/*
 * Supplies the NodeBase serializer by delegating to that type's own companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ConditionCompanion {
    public final KSerializer<NodeBase> serializer() {
        return NodeBase.Companion.serializer();
    }
}
