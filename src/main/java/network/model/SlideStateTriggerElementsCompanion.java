/*
 * Returns the SlideStateTriggerElements serializer by delegating to
 * SlideStateTriggerElements.Companion.serializer().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerElementsCompanion {
   public final KSerializer<SlideStateTriggerElements> serializer() {
      return SlideStateTriggerElements.Companion.serializer();
   }
}
