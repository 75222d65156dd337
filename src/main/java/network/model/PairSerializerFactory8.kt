/*
 * Builds a ProgressControlModel serializer by handing both type-argument serializers to
 * PairSerializer.
 */
package network.model

import kotlinx.serialization.KSerializer

class PairSerializerFactory8 {
  public fun <T0, T1> serializer(
    typeSerial0: KSerializer<T0>,
    typeSerial1: KSerializer<T1>
  ): KSerializer<ProgressControlModel<T0, T1>> = PairSerializer(typeSerial0, typeSerial1)
}
