/*
 * Returns the StaticImage serializer by delegating to StaticImage.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StaticImageCompanion {
   public final KSerializer<StaticImage> serializer() {
      return StaticImage.Companion.serializer();
   }
}
