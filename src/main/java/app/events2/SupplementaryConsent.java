/*
 * Holds a consent text and whether that consent was obtained. The mask constructor serves its
 * serializer and the plain one serves callers.
 */
package app.events2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SupplementaryConsent {
    public final String consentText;
    public final boolean isObtained;
    public static final SupplementaryConsentCompanion Companion = new SupplementaryConsentCompanion();

    public SupplementaryConsent(int i, String str, boolean z) {
        // Both bits (1|2 = 3) must be present; mask 1 (text only) fails because 1 & 3 = 1 != 3.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, SupplementaryConsentSerializer.INSTANCE.getDescriptor());
        }
        this.consentText = str;
        this.isObtained = z;
    }

    public SupplementaryConsent(String consentText, boolean z) {
        this.consentText = consentText;
        this.isObtained = z;
    }
}
