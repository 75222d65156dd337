/*
 * Returns BasicTextTransitions' serializer, the BasicTextTransitionsSerializer singleton read from
 * its INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextTransitionsCompanion {
    public final KSerializer<BasicTextTransitions> serializer() {
        return BasicTextTransitionsSerializer.INSTANCE;
    }
}
