/*
 * Returns the ProgressionPredicate serializer as the shared
 * ProgressionPredicateSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressionPredicateCompanion {
   public final KSerializer<ProgressionPredicate> serializer() {
      return ProgressionPredicateSerializer.INSTANCE;
   }
}
