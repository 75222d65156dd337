/*
 * Returns OfferComplete's serializer by forcing the Lazy stored, typed as Object, in
 * serializerLazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class OfferCompleteCompanion {
   public final KSerializer<OfferComplete> serializer() {
      return (KSerializer)((Lazy)OfferComplete.serializerLazy).getValue();
   }
}
