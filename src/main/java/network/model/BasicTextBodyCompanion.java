/*
 * Returns the BasicTextBody serializer obtained from BasicTextSerializer8.Companion.getInstance().
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class BasicTextBodyCompanion {
    public final KSerializer<BasicTextBody> serializer() {
        return BasicTextSerializer8.Companion.getInstance();
    }
}
