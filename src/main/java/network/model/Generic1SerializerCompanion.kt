/*
 * Builds a DataIconModelSerializer from the given element-type serializer.
 */
package network.model

import kotlinx.serialization.KSerializer

class Generic1SerializerCompanion {
    fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<DataIconModel<T0>> =
        DataIconModelSerializer(typeSerial0)
}
