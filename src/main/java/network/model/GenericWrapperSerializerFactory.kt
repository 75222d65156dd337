/*
 * Wraps a given element serializer in AccessibilityGroupedModelSerializer to handle Message2 of
 * that type.
 */
package network.model

import kotlinx.serialization.KSerializer

public class GenericWrapperSerializerFactory {
    public fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<Message2<T0>> =
        AccessibilityGroupedModelSerializer<T0>(typeSerial0)
}
