/*
 * Returns the ModelBase2 serializer by delegating to ModelBase2.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ModelBase2Companion {
   public final KSerializer<ModelBase2> serializer() {
      return ModelBase2.Companion.serializer();
   }
}
