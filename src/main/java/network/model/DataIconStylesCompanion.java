/*
 * Returns the DataIconStyles serializer by delegating to DataIconStyles.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class DataIconStylesCompanion {
   public final KSerializer<DataIconStyles> serializer() {
      return DataIconStyles.Companion.serializer();
   }
}
