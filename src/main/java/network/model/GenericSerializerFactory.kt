/*
 * Creates a SlideStateTriggerModelSerializer for models whose type argument uses the given
 * serializer.
 */
package network.model

import kotlinx.serialization.KSerializer

class GenericSerializerFactory {

    fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<SlideStateTriggerModel<T0>> {
        return SlideStateTriggerModelSerializer(typeSerial0)
    }

}
