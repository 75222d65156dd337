/*
 * Returns the BasicTextStyle serializer as the shared BasicTextStyleSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextStyleCompanion {
   public final KSerializer<BasicTextStyle> serializer() {
      return BasicTextStyleSerializer.INSTANCE;
   }
}
