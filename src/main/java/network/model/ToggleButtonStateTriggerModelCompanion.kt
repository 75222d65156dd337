/*
 * Builds a serializer for ToggleButtonStateTriggerModel from the serializers of its two type
 * arguments.
 */
package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
class ToggleButtonStateTriggerModelCompanion {
    /**
     * Each call returns a new ToggleButtonStateTriggerModelSerializer that holds the two given
     * serializers in argument order.
     */
    fun <T0: Any, T1: Any> serializer(typeSerial0: KSerializer<T0>, typeSerial1: KSerializer<T1>): KSerializer<ToggleButtonStateTriggerModel<T0, T1>> {
        return ToggleButtonStateTriggerModelSerializer(typeSerial0, typeSerial1)
    }
}
