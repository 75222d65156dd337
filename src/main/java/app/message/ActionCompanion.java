package app.message;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ActionCompanion {
    /** Reads Action2's cached Lazy, so repeated calls share one serializer. */
    public final KSerializer<Action2> serializer() {
        return (KSerializer) ((Lazy) Action2.cachedDelegate).getValue();
    }
}
