package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPluginContainerCompanion {
   public final KSerializer<NetworkPluginContainer> serializer() {
      // Returns the static INSTANCE field, so every caller gets the same object.
      return NetworkPluginContainerSerializer.INSTANCE;
   }
}
