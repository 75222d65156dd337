/*
 * Returns the BaseElement serializer by delegating to BaseElement.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BaseElementCompanion {
   public final KSerializer<BaseElement> serializer() {
      return BaseElement.Companion.serializer();
   }
}
