/*
 * Returns the GroupedDistribution2 serializer as the shared
 * GroupedDistributionSerializer2.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class GroupedDistribution2Companion {
   public final KSerializer<GroupedDistribution2> serializer() {
      return GroupedDistributionSerializer2.INSTANCE;
   }
}
