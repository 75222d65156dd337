/*
 * Returns the shared BasicTextSerializer4 instance as the serializer for BasicText3.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BackgroundSerializers {
    public final KSerializer<BasicText3> serializer() {
        return BasicTextSerializer4.INSTANCE;
    }
}
