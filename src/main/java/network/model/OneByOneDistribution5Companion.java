/*
 * Delegates to OneByOneDistribution5.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistribution5Companion {
    public final KSerializer<OneByOneDistribution5> serializer() {
        return OneByOneDistribution5.Companion.serializer();
    }
}
