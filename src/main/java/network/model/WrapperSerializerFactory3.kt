/*
 * Builds a StaticIconModelSerializer from the element serializer for StaticIconModel.
 */
package network.model

import kotlinx.serialization.KSerializer

class WrapperSerializerFactory3 {
  fun <T0> serializer(typeSerial0: KSerializer<T0>): KSerializer<StaticIconModel<T0>> {
    return StaticIconModelSerializer(typeSerial0)
  }
}
