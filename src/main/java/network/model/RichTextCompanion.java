/*
 * Returns the RichText serializer as the shared RichTextSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RichTextCompanion {
   public final KSerializer<RichText> serializer() {
      return RichTextSerializer.INSTANCE;
   }
}
