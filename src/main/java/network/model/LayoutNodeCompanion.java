/*
 * Returns the LayoutNode serializer by delegating to LayoutNode.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class LayoutNodeCompanion {
   public final KSerializer<LayoutNode> serializer() {
      return LayoutNode.Companion.serializer();
   }
}
