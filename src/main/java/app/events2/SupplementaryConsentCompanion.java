/*
 * Exposes the shared SupplementaryConsentSerializer instance as the serializer for
 * SupplementaryConsent objects.
 */
package app.events2;

import kotlinx.serialization.KSerializer;

public final class SupplementaryConsentCompanion {
    public final KSerializer<SupplementaryConsent> serializer() {
        return SupplementaryConsentSerializer.INSTANCE;
    }
}
