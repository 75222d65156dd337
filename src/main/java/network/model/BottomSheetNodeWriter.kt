/*
 * Declares the serializable abstract base for these nodes. Its companion lazily builds a
 * polymorphic serializer for the base and holds writeSelf, which subclass serializers call before
 * writing their own elements. The two aliases name the same type.
 */
package network.model

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
abstract class BottomSheetNodeWriter : SchemaNode {
    companion object ActionBaseCompanion {

        @JvmField
        val `$cachedSerializer$delegate`: Any = lazy(LazyThreadSafetyMode.PUBLICATION) {
            PolymorphicSerializer(BottomSheetNodeWriter::class)
        }

        // The base class declares no elements of its own, so nothing is written.
        @JvmStatic
        fun writeSelf(self: BottomSheetNodeWriter, output: CompositeEncoder, serialDesc: SerialDescriptor) {}
    }
}

typealias OuterLayoutSchemaModel = BottomSheetNodeWriter
typealias NetworkNodeWrapper = BottomSheetNodeWriter
