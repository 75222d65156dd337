/*
 * Creates a new StaticLinkModelSerializer for StaticLinkNode from its two type-argument
 * serializers on each call.
 */
package network.model

import kotlinx.serialization.KSerializer

class TwoTypeParamSerializerFactory {
    fun <T0, T1> serializer(
        typeSerial0: KSerializer<T0>,
        typeSerial1: KSerializer<T1>,
    ): KSerializer<StaticLinkNode<T0, T1>> =
        StaticLinkModelSerializer(typeSerial0, typeSerial1)
}
