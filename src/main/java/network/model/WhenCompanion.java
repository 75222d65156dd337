/*
 * Returns the When serializer by delegating to When.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class WhenCompanion {
   public final KSerializer<When> serializer() {
      return When.Companion.serializer();
   }
}
