/*
 * Returns the CloseButtonStyles serializer by delegating to CloseButtonStyles's own Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class CloseButtonStylesCompanion {
   public final KSerializer<CloseButtonStyles> serializer() {
      return CloseButtonStyles.Companion.serializer();
   }
}
