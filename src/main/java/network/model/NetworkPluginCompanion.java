package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPluginCompanion {
   /**
    * Hands back the static serializer field; every call yields that same object.
    */
   public final KSerializer<NetworkPlugin> serializer() {
      return NetworkPluginSerializer.serializer;
   }
}
