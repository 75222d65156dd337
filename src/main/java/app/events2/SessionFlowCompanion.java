package app.events2;

import app.util.LazyValue;
import kotlinx.serialization.KSerializer;

public final class SessionFlowCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<SessionFlow> serializer() {
        // Reads the serializer held in SessionFlow.lazySerializer; that field must be a LazyValue
        // or the cast fails.
        return (KSerializer) ((LazyValue) SessionFlow.lazySerializer).getValue();
    }
}
