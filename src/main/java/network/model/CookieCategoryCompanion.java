/*
 * Returns CookieCategory's serializer by forcing the Lazy stored, typed as Object, in
 * serializerLazy.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class CookieCategoryCompanion {
   public final KSerializer<CookieCategory> serializer() {
      return (KSerializer)((Lazy)CookieCategory.serializerLazy).getValue();
   }
}
