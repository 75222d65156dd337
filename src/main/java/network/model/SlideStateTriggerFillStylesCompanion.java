/*
 * Returns the SlideStateTriggerFillStyles serializer as the shared
 * SlideStateTriggerFillStylesSerializer.INSTANCE singleton.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class SlideStateTriggerFillStylesCompanion {
   public final KSerializer<SlideStateTriggerFillStyles> serializer() {
      return SlideStateTriggerFillStylesSerializer.INSTANCE;
   }
}
