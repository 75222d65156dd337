/*
 * Returns the GroupedDistribution serializer as the shared GroupedDistributionSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistributionCompanion {
   public final KSerializer<GroupedDistribution> serializer() {
      return GroupedDistributionSerializer.INSTANCE;
   }
}
