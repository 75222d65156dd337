package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistributionCompanion {
   public final KSerializer<OneByOneDistribution> serializer() {
      // Returns the static instance field directly, shared across all callers.
      return OneByOneDistributionSerializer.instance;
   }
}
