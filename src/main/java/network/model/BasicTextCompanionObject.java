/*
 * Returns BasicTextSerializer6.INSTANCE as the KSerializer for BasicText4 values.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextCompanionObject {
    public final KSerializer<BasicText4> serializer() {
        return BasicTextSerializer6.INSTANCE;
    }
}
