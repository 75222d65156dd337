/*
 * Returns the IndicatorStyles serializer by delegating to IndicatorStyles.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class IndicatorStylesCompanion {
   public final KSerializer<IndicatorStyles> serializer() {
      return IndicatorStyles.Companion.serializer();
   }
}
