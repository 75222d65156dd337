/*
 * Returns the ResponseOption2Model serializer as the INSTANCE field of ResponseOption2.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ResponseOption2ModelCompanion {
   public final KSerializer<ResponseOption2Model> serializer() {
      return ResponseOption2.INSTANCE;
   }
}
