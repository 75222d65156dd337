/*
 * Holds a single required int duration for a fade transition, with equals, hashCode and toString
 * all based on that field.
 */
package network.model;

import app.viewmodel.Strings;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FadeInOutTransitionSettings {
   public final int duration;
   public static final FadeCompanion Companion = new FadeCompanion();

   public FadeInOutTransitionSettings(int seen, int duration) {
      // bit 0 of seen marks that duration was present in the input
      if ((seen & 1) != 1) {
         // With seen=0, 0&1 is 0, so construction stops with a missing-field error built from the
         // serializer's descriptor; seen=1 passes.
         PluginExceptionsKt.throwMissingFieldException(seen, 1, FadeInOutTransitionSettingsSerializer.INSTANCE.getDescriptor());
      }
      this.duration = duration;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof FadeInOutTransitionSettings)) return false;
      FadeInOutTransitionSettings that = (FadeInOutTransitionSettings) other;
      // duration is the only state, so it alone decides equality.
      if (this.duration != that.duration) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Equal durations give equal hashes, matching equals.
      return Integer.hashCode(this.duration);
   }

   @Override
   public final String toString() {
      return Strings.withSuffix(new StringBuilder("FadeInOutTransitionSettings(duration="), this.duration, ")");
   }
}
