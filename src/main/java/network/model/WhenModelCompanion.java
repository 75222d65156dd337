package network.model;

import kotlinx.serialization.KSerializer;

public final class WhenModelCompanion {
    public final KSerializer<WhenModel2> serializer() {
        // Serves WhenModel2 through WhenSerializer4; keep this pairing when renaming either.
        return WhenSerializer4.INSTANCE;
    }
}
