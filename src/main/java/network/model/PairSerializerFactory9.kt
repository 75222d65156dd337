/*
 * Builds a CreativeResponseModel serializer from the serializers of its two type arguments, given
 * in type-parameter order.
 */
package network.model

import kotlinx.serialization.KSerializer

class PairSerializerFactory9 {
    fun <T0, T1> serializer(
        typeSerial0: KSerializer<T0>,
        typeSerial1: KSerializer<T1>,
    ): KSerializer<CreativeResponseModel<T0, T1>> =
        CreativeResponseModelSerializer(typeSerial0, typeSerial1)
}
