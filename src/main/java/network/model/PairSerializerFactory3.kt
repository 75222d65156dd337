/*
 * Builds an OverlayModel serializer from two type-argument serializers, passed in T0, T1 order.
 */
package network.model

import kotlinx.serialization.KSerializer

public class PairSerializerFactory3 {
    fun <T0, T1> serializer(typeSerial0: KSerializer<T0>, typeSerial1: KSerializer<T1>): KSerializer<OverlayModel<T0, T1>> =
        OverlayModelSerializer(typeSerial0, typeSerial1)
}
