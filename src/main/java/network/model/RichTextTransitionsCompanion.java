/*
 * Returns RichTextTransitions' serializer, the RichTextTransitionsSerializer singleton read from
 * its INSTANCE field.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class RichTextTransitionsCompanion {

    public final KSerializer<RichTextTransitions> serializer() {
        return RichTextTransitionsSerializer.INSTANCE;
    }
}
