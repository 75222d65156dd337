/*
 * Holds the three optional sections of a client configuration (powered-by sticker, feedback, and
 * size-and-fit disclaimer) as final fields. It is serialized with kotlinx.serialization through
 * ClientConfigurationSerializer, which is reached from Companion. The plain constructor stores its
 * values as given. The mask constructor is the one deserialize calls, and it keeps a value only
 * when that value's presence bit is set.
 */
package tryon.config;

import tryon.model.Feedback;
import tryon.model.FitDisclaimerFeature;
import tryon.model.PoweredBySticker;

import kotlinx.serialization.Serializable;

@Serializable
public final class ClientConfiguration {

    public static final ClientConfigurationCompanion Companion = new ClientConfigurationCompanion();

    public final PoweredBySticker poweredBySticker;

    public final Feedback feedback;

    public final FitDisclaimerFeature sizeAndFitDisclaimer;

    public ClientConfiguration(PoweredBySticker poweredBySticker, Feedback feedback, FitDisclaimerFeature fitDisclaimerFeature) {
        this.poweredBySticker = poweredBySticker;
        this.feedback = feedback;
        this.sizeAndFitDisclaimer = fitDisclaimerFeature;
    }

    // Bits of i tell which fields were present; absent ones become null
    public ClientConfiguration(int i, PoweredBySticker powerBySticker, Feedback feedback, FitDisclaimerFeature fitDisclaimerFeature) {
        // For example, a mask of 5 (binary 101) keeps the sticker and the disclaimer and sets
        // feedback to null, even if a non-null feedback was passed.
        if ((i & 1) == 0) {
            this.poweredBySticker = null;
        } else {
            this.poweredBySticker = powerBySticker;
        }
        if ((i & 2) == 0) {
            this.feedback = null;
        } else {
            this.feedback = feedback;
        }
        if ((i & 4) == 0) {
            this.sizeAndFitDisclaimer = null;
        } else {
            this.sizeAndFitDisclaimer = fitDisclaimerFeature;
        }
    }
}
