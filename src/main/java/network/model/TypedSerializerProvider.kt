/*
 * Builds a StaticImageModelSerializer for StaticImageModel of a given type from that type's
 * serializer.
 */
package network.model

import kotlinx.serialization.KSerializer

class TypedSerializerProvider {
  fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<StaticImageModel<T0>> =
      StaticImageModelSerializer(typeSerial0)
}
