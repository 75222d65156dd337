/*
 * Returns BasicText2's serializer, the BasicTextSerializer2 singleton read from INSTANCE.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicText2Companion {
    public final KSerializer<BasicText2> serializer() {
        return BasicTextSerializer2.INSTANCE;
    }
}
