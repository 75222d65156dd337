package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPluginContainerCompanion {
   public final KSerializer<NetworkPluginContainer> serializer() {
      // Returns the static instance field, so every caller gets the same object.
      return NetworkPluginContainerSerializer.instance;
   }
}
