/*
 * Onboarding event serialized as "onboardingEvent" and typed as a PageEvent. It holds an
 * OnboardingStep, a page, a product id and an optional list of supplementary consents. The mask
 * constructor serves decoding, and the list constructor serves direct creation.
 */
package app.events2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("onboardingEvent")
@Serializable
public final class OnboardingEvent implements PageEvent {

    public final List supplementaryConsents;
    public final OnboardingStep event;
    public final PageType pageId;
    public final String productId;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public OnboardingEvent(int seen, OnboardingStep onboardingStep, PageType pageType, String productId, List supplementaryConsents) {
        // Bits 0 to 2 (event, pageId, productId) are required, and bit 3 is not. Example: seen = 7
        // stores a null list, and seen = 15 keeps the decoded one. seen = 11 throws because
        // productId's bit 2 is clear.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, OnboardingEventSerializer.instance.getDescriptor());
        }
        this.event = onboardingStep;
        this.pageId = pageType;
        this.productId = productId;
        if ((seen & 8) == 0) {
            this.supplementaryConsents = null;
        } else {
            this.supplementaryConsents = supplementaryConsents;
        }
    }

    public OnboardingEvent(OnboardingStep onboardingStep, PageType pageType, String productId, ArrayList supplementaryConsents) {
        this.event = onboardingStep;
        this.pageId = pageType;
        this.productId = productId;
        this.supplementaryConsents = supplementaryConsents;
    }

    /**
     * Slot 3 decodes the consents as an ArrayList with SupplementaryConsentSerializer; slot 2 is
     * null because productId uses StringSerializer.
     */
    public static final KSerializer[] serializers = {
            OnboardingStep.Companion.serializer(),
            PageType.Companion.serializer(),
            null,
            new ArrayListSerializer(SupplementaryConsentSerializer.INSTANCE),
    };

    public static final OnboardingEventCompanion Companion = new OnboardingEventCompanion();
}
