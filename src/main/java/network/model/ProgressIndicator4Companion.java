/*
 * Returns ProgressIndicator4's serializer, the ProgressIndicatorSerializer3 singleton read from
 * its INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressIndicator4Companion {

    public final KSerializer<ProgressIndicator4> serializer() {
        return ProgressIndicatorSerializer3.INSTANCE;
    }
}
