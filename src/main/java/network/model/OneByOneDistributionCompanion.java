/*
 * Returns the OneByOneDistribution serializer by delegating to OneByOneDistribution's own
 * Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistributionCompanion {
   public final KSerializer<OneByOneDistribution> serializer() {
      return OneByOneDistribution.Companion.serializer();
   }
}
