/*
 * Builds a StatelessStylingBlockSerializer for any non-null type from that type's own serializer.
 */
package network.model

import kotlinx.serialization.KSerializer

class GenericSerializerFactory2 {

  fun <T0 : Any> serializer(typeSerial0: KSerializer<T0>): KSerializer<StatelessStylingBlock<T0>> =
      StatelessStylingBlockSerializer(typeSerial0)
}
