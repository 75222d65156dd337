/*
 * Delegates to ProgressIndicatorStyles.Companion.serializer() and returns whatever serializer that
 * call yields.
 */
package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressIndicatorStylesCompanion {
    public final KSerializer<ProgressIndicatorStyles> serializer() {
        return ProgressIndicatorStyles.Companion.serializer();
    }
}
