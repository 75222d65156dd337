package network.model;

import kotlinx.serialization.KSerializer;

public final class ProgressIndicatorStylesCompanion {
    public final KSerializer<ProgressIndicatorStyles> serializer() {
        // Returns the static ProgressIndicatorStyles serializer; nothing is allocated per call.
        return ProgressIndicatorStylesSerializer.instance;
    }
}
