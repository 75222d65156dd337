/*
 * Builds a CloseButtonModel serializer by passing both type-argument serializers straight to a new
 * CloseButtonModelSerializer on each call.
 */
package network.model

import kotlinx.serialization.KSerializer

class PairSerializerFactory2 {
    fun <T0, T1> serializer(
        typeSerial0: KSerializer<T0>,
        typeSerial1: KSerializer<T1>
    ): KSerializer<CloseButtonModel<T0, T1>> {
        return CloseButtonModelSerializer(typeSerial0, typeSerial1)
    }
}
