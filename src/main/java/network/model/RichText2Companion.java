/*
 * Returns the RichText2 serializer by delegating to RichText2.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RichText2Companion {
   public final KSerializer<RichText2> serializer() {
      return RichText2.Companion.serializer();
   }
}
