package app.events2;

import kotlinx.serialization.KSerializer;

public final class ErrorDetailCompanion {

    /**
     * Returns kotlinx serializer.
     *
     * Needs to be named 'serializer' to have kotlinx-serialization work properly.
     */
    public final KSerializer<ErrorDetail> serializer() {
        return ErrorDetail.Companion.serializer();
    }
}
