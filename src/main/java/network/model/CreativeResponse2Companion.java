/*
 * Returns the CreativeResponse2 serializer as the shared CreativeResponseSerializer2.INSTANCE
 * field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CreativeResponse2Companion {
   public final KSerializer<CreativeResponse2> serializer() {
      return CreativeResponseSerializer2.INSTANCE;
   }
}
