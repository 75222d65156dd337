/*
 * Returns the NetworkPluginConfig serializer as the shared NetworkPluginConfigSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPluginConfigCompanion {
   public final KSerializer<NetworkPluginConfig> serializer() {
      return NetworkPluginConfigSerializer.INSTANCE;
   }
}
