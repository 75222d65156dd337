/*
 * Returns the ProgressIndicator serializer as the shared ProgressIndicatorSerializer.INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressIndicatorCompanion {
   public final KSerializer<ProgressIndicator> serializer() {
      return ProgressIndicatorSerializer.INSTANCE;
   }
}
