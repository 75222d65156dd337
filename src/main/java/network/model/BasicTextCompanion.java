/*
 * Returns the BasicText serializer by delegating to BasicText.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextCompanion {
   public final KSerializer<BasicText> serializer() {
      return BasicText.Companion.serializer();
   }
}
