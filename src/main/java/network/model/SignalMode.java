/*
 * Two-valued serializable enum whose lazy serializer initializer is the shared
 * SerializerFactory.NETWORK_SIGNAL_TYPE function, passed directly rather than as an inline lambda.
 */
package network.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum SignalMode {
    SignalResponse,
    SignalGatedResponse;

    public static final SignalModeCompanion Companion = new SignalModeCompanion();
    // Serializer created once on first use.
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION, SerializerFactory.NETWORK_SIGNAL_TYPE);
}
