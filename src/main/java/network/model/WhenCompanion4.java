/*
 * Delegates to When6.Companion.serializer() to supply the When6 serializer.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class WhenCompanion4 {
    public final KSerializer<When6> serializer() {
        return When6.Companion.serializer();
    }
}
