package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticIcon3Companion {
   public final KSerializer<StaticIcon3> serializer() {
      // Returns the static instance field directly, shared across all callers.
      return StaticIconSerializer3.instance;
   }
}
