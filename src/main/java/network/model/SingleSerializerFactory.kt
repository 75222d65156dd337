/*
 * Builds a GroupedDistributionModel serializer for a non-null type argument from that argument's
 * serializer.
 */
package network.model

import kotlinx.serialization.KSerializer

class SingleSerializerFactory {
    fun <T : Any> serializer(typeSerial0: KSerializer<T>): KSerializer<GroupedDistributionModel<T>> {
        return GroupedDistributionModelSerializer(typeSerial0)
    }
}
