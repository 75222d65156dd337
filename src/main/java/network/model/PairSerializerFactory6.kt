/*
 * Builds a ConditionalStyleTransition serializer from two supplied element serializers, creating a
 * new instance on each call.
 */
package network.model

import kotlinx.serialization.KSerializer

public class PairSerializerFactory6 {
    public fun <T0, T1> serializer(typeSerial0: KSerializer<T0>, typeSerial1: KSerializer<T1>): KSerializer<ConditionalStyleTransition<T0, T1>> = ConditionalStyleTransitionSerializer<T0, T1>(typeSerial0, typeSerial1)
}
