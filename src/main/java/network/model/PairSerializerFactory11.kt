/*
 * Builds a ScrollableRowModelSerializer from the two given type-argument serializers, in the same
 * order.
 */
package network.model

import kotlinx.serialization.KSerializer

class PairSerializerFactory11 {
    fun <T0, T1> serializer(typeSerial0: KSerializer<T0>, typeSerial1: KSerializer<T1>): KSerializer<ScrollableRowModel<T0, T1>> {
        return ScrollableRowModelSerializer(typeSerial0, typeSerial1)
    }
}
