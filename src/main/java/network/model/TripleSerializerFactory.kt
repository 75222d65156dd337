/*
 * Builds a serializer for three-parameter LayoutSchema by passing the three type-argument
 * serializers, in order, to RootSchemaModelSerializer.
 */
package network.model

import kotlinx.serialization.KSerializer

public class TripleSerializerFactory {
    public fun <T0, T1 : Any, T2 : Any> serializer(
        typeSerial0: KSerializer<T0>,
        typeSerial1: KSerializer<T1>,
        typeSerial2: KSerializer<T2>
    ): KSerializer<LayoutSchema<T0, T1, T2>> = RootSchemaModelSerializer(typeSerial0, typeSerial1,
        typeSerial2)
}
