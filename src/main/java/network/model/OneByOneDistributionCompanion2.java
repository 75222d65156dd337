/*
 * Delegates to OneByOneDistribution4.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistributionCompanion2 {
    public final KSerializer<OneByOneDistribution4> serializer() {
        return OneByOneDistribution4.Companion.serializer();
    }
}
