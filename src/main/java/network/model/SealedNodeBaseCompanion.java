/*
 * Returns the SealedNodeBase serializer by delegating to SealedNodeBase.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class SealedNodeBaseCompanion {
   public final KSerializer<SealedNodeBase> serializer() {
      return SealedNodeBase.Companion.serializer();
   }
}
