/*
 * Holds one configuration event, serialized as "configureEvent" under Event, with a page, a
 * product id, an EventConfig, ConfigureSettings and five boolean flags. Decoding uses the
 * constructor taking a bit mask, which rejects input missing any of the seven elements after
 * pageId and productId. That constructor nulls pageId and productId unless their bits are set.
 * Direct creation uses the shorter constructor instead.
 */
package app.events2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("configureEvent")
@Serializable
public final class ConfigureEvent implements Event {

    public final PageType pageId;
    public final String productId;
    public final boolean autoStart;
    public final EventConfig config;
    public final ConfigureSettings settings;
    public final boolean verbose;
    public final boolean trackingEnabled;
    public final boolean debugMode;
    public final boolean persistent;

    // Used by the generated serializer; each bit of seen marks a decoded field.
    public ConfigureEvent(
            int seen, PageType pageId, String productId, EventConfig config, ConfigureSettings settings,
            boolean autoStart, boolean debugMode, boolean trackingEnabled, boolean verbose, boolean persistent
    ) {
        // Mask 0x1fc (508) covers bits 2 through 8, so all seven later elements must be present,
        // while bits 0 and 1 stay optional. Example: seen = 511 keeps every value, and seen = 508
        // passes but stores null for pageId and productId. With seen = 500 (bit 3 clear), kotlinx
        // throws its missing-field exception.
        if (508 != (seen & 0x1fc)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 508, ConfigureEventSerializer.instance.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.pageId = null;
        } else {
            this.pageId = pageId;
        }
        if ((seen & 2) == 0) {
            this.productId = null;
        } else {
            this.productId = productId;
        }
        this.config = config;
        this.settings = settings;
        this.autoStart = autoStart;
        this.debugMode = debugMode;
        this.trackingEnabled = trackingEnabled;
        this.verbose = verbose;
        this.persistent = persistent;
    }

    /**
     * Direct construction path; pageId and productId cannot be passed here and are always null.
     */
    public ConfigureEvent(
            EventConfig eventConfig, ConfigureSettings settings, boolean autoStart, boolean debugMode, boolean trackingEnabled, boolean verbose, boolean persistent
    ) {
        this.pageId = null;
        this.productId = null;
        this.config = eventConfig;
        this.settings = settings;
        this.autoStart = autoStart;
        this.debugMode = debugMode;
        this.trackingEnabled = trackingEnabled;
        this.verbose = verbose;
        this.persistent = persistent;
    }

    public static final KSerializer[] serializers = {
            PageType.Companion.serializer(),
            null,
            EventConfig.Companion.serializer(),
            ConfigureSettings.Companion.serializer(),
            null,
            null,
            null,
            null,
            null,
    };

    public static final ConfigureEventCompanion Companion = new ConfigureEventCompanion();
}
