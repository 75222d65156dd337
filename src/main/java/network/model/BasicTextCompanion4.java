/*
 * Returns BasicTextSerializer7.INSTANCE as the KSerializer for BasicText5 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextCompanion4 {
    public final KSerializer<BasicText5> serializer() {
        return BasicTextSerializer7.INSTANCE;
    }
}
