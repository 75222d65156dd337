/*
 * Returns the RichTextElements serializer as the shared RichTextElementsSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RichTextElementsCompanion {
   public final KSerializer<RichTextElements> serializer() {
      return RichTextElementsSerializer.INSTANCE;
   }
}
