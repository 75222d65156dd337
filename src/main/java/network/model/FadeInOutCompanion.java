/*
 * Returns the FadeInOut serializer by delegating to FadeInOut.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class FadeInOutCompanion {
   public final KSerializer<FadeInOut> serializer() {
      return FadeInOut.Companion.serializer();
   }
}
