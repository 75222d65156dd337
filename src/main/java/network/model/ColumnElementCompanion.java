/*
 * Returns the ColumnElement serializer by delegating to ColumnElement.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ColumnElementCompanion {
   public final KSerializer<ColumnElement> serializer() {
      return ColumnElement.Companion.serializer();
   }
}
