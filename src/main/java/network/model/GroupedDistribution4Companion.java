/*
 * Delegates to GroupedDistribution4.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistribution4Companion {
    public final KSerializer<GroupedDistribution4> serializer() {
        return GroupedDistribution4.Companion.serializer();
    }
}
