/*
 * Returns the StaticImage2 serializer by delegating to StaticImage2.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImage2Companion {
   public final KSerializer<StaticImage2> serializer() {
      return StaticImage2.Companion.serializer();
   }
}
