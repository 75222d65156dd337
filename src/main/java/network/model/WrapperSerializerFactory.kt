/*
 * Builds a BasicStateStylingBlockSerializer for BasicStateStylingBlock from the serializer of its
 * type argument.
 */
package network.model

import kotlinx.serialization.KSerializer

class WrapperSerializerFactory {
    fun <T0 : Any> serializer(typeSerial0: KSerializer<T0>): KSerializer<BasicStateStylingBlock<T0>> {
        return BasicStateStylingBlockSerializer(typeSerial0)
    }
}
