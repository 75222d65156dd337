/*
 * Base type for these serialized events; in JSON the subtype is named under a "type" key.
 */
package app.events2;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

@Serializable
@JsonClassDiscriminator(discriminator = "type")
public interface Event {

    InternalAnalyticEventSerializer Companion = InternalAnalyticEventSerializer.INSTANCE;
}
