/*
 * Builds a WhenModel serializer from serializers for its two type arguments by delegating to
 * WhenModelSerializer.
 */
package network.model

import kotlinx.serialization.KSerializer

class PairSerializerFactory4 {

    fun <T0, T1> serializer(
        typeSerial0: KSerializer<T0>, typeSerial1: KSerializer<T1>
    ): KSerializer<WhenModel<T0, T1>> {
        return WhenModelSerializer(typeSerial0, typeSerial1)
    }
}
