/*
 * Returns BasicTextSerializer9.INSTANCE as the KSerializer for BasicText6 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicText6Companion {
    public final KSerializer<BasicText6> serializer() {
        return BasicTextSerializer9.INSTANCE;
    }
}
