/*
 * Builds a BasicTextModel serializer around the serializer given for its type argument.
 */
package network.model

import kotlinx.serialization.KSerializer

public class SingleParamSerializerFactory {
    fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<BasicTextModel<T0>> = BasicTextModelSerializer(typeSerial0)
}
