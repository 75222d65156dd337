/*
 * Builds a ZStackModelSerializer for ZStackModel from the serializers of its two type arguments,
 * T0 and T1.
 */
package network.model

import kotlinx.serialization.KSerializer

class PairSerializerFactory {
    fun <T0 : Any, T1 : Any> serializer(
        typeSerial0: KSerializer<T0>,
        typeSerial1: KSerializer<T1>
    ): KSerializer<ZStackModel<T0, T1>> {
        return ZStackModelSerializer(typeSerial0, typeSerial1)
    }
}
