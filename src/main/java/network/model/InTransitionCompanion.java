/*
 * Returns InTransition's serializer by forcing the lazy value held in its lazyValue field.
 */
package network.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class InTransitionCompanion {
    public final KSerializer<InTransition> serializer() {
        return (KSerializer) ((Lazy) InTransition.lazyValue).getValue();
    }
}
