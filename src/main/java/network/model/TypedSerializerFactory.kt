/*
 * Creates OneByOneDistributionModel serializers from a serializer for the type argument.
 */
package network.model

import kotlinx.serialization.KSerializer

class TypedSerializerFactory {
    /**
     * Returns a new OneByOneDistributionModelSerializer built from typeSerial0 on each call.
     */
    fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<OneByOneDistributionModel<T0>> =
            OneByOneDistributionModelSerializer(typeSerial0)
}
