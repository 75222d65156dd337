package app.bridge2;

/**
 * Hands out the shared RequestJwt serializer instance to callers.
 */
public final class RequestJwtCompanion {
    public final kotlinx.serialization.KSerializer<RequestJwt> serializer() {
        return RequestJwtSerializer.INSTANCE;
    }
}
