/*
 * Returns BasicTextSerializer5.INSTANCE as the KSerializer for BasicTextNode2 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextCompanion3 {
    public final KSerializer<BasicTextNode2> serializer() {
        return BasicTextSerializer5.INSTANCE;
    }
}
