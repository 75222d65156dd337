package app.bridge2;

/**
 * Returns GenericWrapperSerializer's shared instance typed as the ObtainUserConsent serializer.
 */
public final class ObtainUserConsentCompanion {
    public final kotlinx.serialization.KSerializer<ObtainUserConsent> serializer() {
        return GenericWrapperSerializer.INSTANCE;
    }
}
