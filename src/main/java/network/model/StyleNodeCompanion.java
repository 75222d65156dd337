/*
 * Returns WhenPredicate's serializer by delegating to WhenPredicate's own companion object.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class StyleNodeCompanion {

    public final KSerializer<WhenPredicate> serializer() {
        return WhenPredicate.Companion.serializer();
    }
}
