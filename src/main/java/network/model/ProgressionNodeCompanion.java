/*
 * Returns ProgressionSerializer2.INSTANCE as the KSerializer for ProgressionNode values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressionNodeCompanion {
    public final KSerializer<ProgressionNode> serializer() {
        return ProgressionSerializer2.INSTANCE;
    }
}
