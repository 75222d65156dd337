/*
 * Returns the InlineTextStylingProperties serializer by delegating to
 * InlineTextStylingProperties's own Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class InlineTextStylingPropertiesCompanion {
   public final KSerializer<InlineTextStylingProperties> serializer() {
      return InlineTextStylingProperties.Companion.serializer();
   }
}
