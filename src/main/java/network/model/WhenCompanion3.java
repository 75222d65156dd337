/*
 * Delegates to When5.Companion.serializer() to supply the When5 serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class WhenCompanion3 {
    public final KSerializer<When5> serializer() {
        return When5.Companion.serializer();
    }
}
