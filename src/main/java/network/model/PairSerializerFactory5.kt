/*
 * Builds a ColumnModel serializer from serializers for its two type arguments by delegating to
 * ColumnModelSerializer.
 */
package network.model

import kotlinx.serialization.KSerializer

public class PairSerializerFactory5 {
    public fun <T0, T1> serializer(typeSerial0: KSerializer<T0>, typeSerial1: KSerializer<T1>):
        KSerializer<ColumnModel<T0, T1>> = ColumnModelSerializer(typeSerial0, typeSerial1)
}
