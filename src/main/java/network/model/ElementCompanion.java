/*
 * Returns the Element serializer by delegating to Element.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ElementCompanion {
   public final KSerializer<Element> serializer() {
      return Element.Companion.serializer();
   }
}
