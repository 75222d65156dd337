/*
 * Carries a list of supplementary consent items as a bridge message tagged "obtainUserConsent". A
 * static table supplies the element serializer, and a presence bitmask guards decoding. Both the
 * missing-field error and the Companion refer to GenericWrapperSerializer.
 */
package app.bridge2;

import java.util.ArrayList;

import app.dataprovider.PlatformSupplementaryConsent;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("obtainUserConsent")
@kotlinx.serialization.Serializable
public final class ObtainUserConsent implements BridgeMessage {
    public final java.util.List items;
    public static final ObtainUserConsentCompanion Companion = new ObtainUserConsentCompanion();
    /**
     * Slot 0 encodes items as an ArrayList of PlatformSupplementaryConsent.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = {
            new kotlinx.serialization.internal.ArrayListSerializer<>(PlatformSupplementaryConsent.Companion.serializer()),
    };

    public ObtainUserConsent(int seen, java.util.List items) {
        // The items field is required. With seen 0 the error uses GenericWrapperSerializer's
        // descriptor rather than a class-specific one.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, GenericWrapperSerializer.INSTANCE.getDescriptor());
        }
        this.items = items;
    }

    /**
     * Takes an ArrayList but stores it as a plain List reference, with no copy made here.
     */
    public ObtainUserConsent(ArrayList items) {
        this.items = items;
    }

}
