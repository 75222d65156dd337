/*
 * Builds a DataImageModelSerializer for DataImageModel from the serializer of its single type
 * argument.
 */
package network.model

import kotlinx.serialization.KSerializer

class GenericWrapperSerializers {
    fun <T0> serializer(
        typeSerial0: KSerializer<T0>
    ): KSerializer<DataImageModel<T0>> = DataImageModelSerializer(typeSerial0)
}
