/*
 * Serves LayoutSchemaDomainStatePredicate by returning the shared
 * LayoutSchemaDomainStatePredicateSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class LayoutCompanion {
   public final KSerializer<LayoutSchemaDomainStatePredicate> serializer() {
      return LayoutSchemaDomainStatePredicateSerializer.INSTANCE;
   }
}
