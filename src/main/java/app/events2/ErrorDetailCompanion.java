package app.events2;

import app.util.LazyValue;
import kotlinx.serialization.KSerializer;

public final class ErrorDetailCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<ErrorDetail> serializer() {
        // Reads the serializer held in ErrorDetail.lazySerializer; that field must be a LazyValue
        // or the cast fails.
        return (KSerializer) ((LazyValue) ErrorDetail.lazySerializer).getValue();
    }
}
