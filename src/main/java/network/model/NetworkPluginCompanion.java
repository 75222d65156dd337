package network.model;

import kotlinx.serialization.KSerializer;

public final class NetworkPluginCompanion {
   /**
    * Hands back the serializer singleton instance; every call yields that same object.
    */
   public final KSerializer<NetworkPlugin> serializer() {
      return NetworkPluginSerializer.INSTANCE;
   }
}
