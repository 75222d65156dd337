/*
 * Delegates to BasicTextElement.Companion.serializer() and returns whatever serializer that call
 * yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextElementCompanion {
    public final KSerializer<BasicTextElement> serializer() {
        return BasicTextElement.Companion.serializer();
    }
}
