/*
 * Returns the OneByOneDistribution2 serializer as the shared
 * OneByOneDistributionSerializer2.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class OneByOneDistribution2Companion {
   public final KSerializer<OneByOneDistribution2> serializer() {
      return OneByOneDistributionSerializer2.INSTANCE;
   }
}
