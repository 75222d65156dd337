/*
 * Returns the BaseSerialModel serializer by delegating to BaseSerialModel's own Companion.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BaseSerialModelCompanion {
   public final KSerializer<BaseSerialModel> serializer() {
      return BaseSerialModel.Companion.serializer();
   }
}
