/*
 * Reads and writes Row6 as a structure named Row with one required element, node, a RowModel
 * parameterised by BaseElement and LayoutNode2. Decoding collects node and fails with
 * MissingFieldException when the input never supplied it. Encoding first hands the output to
 * BaseElement.writeSelf and then writes node, all inside one beginStructure and endStructure pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("TYPE_PARAMETERS_IN_OBJECT")
class RowSerializer6 : GeneratedSerializer<Row6> {
    /**
     * The node serializer is assembled from the serializers of RowModel's two type arguments. The
     * same combination is repeated in every decode and encode call, and all of them must agree.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RowModel.serializer(
            BaseElement.serializer(),
            LayoutNode2.serializer()
        ),
    )

    override val descriptor: SerialDescriptor
        get() = pluginDescriptor

    override fun deserialize(decoder: Decoder): Row6 {
        val descriptor = descriptor
        return decoder.decodeStructure(descriptor) {
            // node starts null so the check at construction can tell an absent element from a
            // decoded one.
            var node: RowModel<BaseElement, LayoutNode2>? = null
            if (decodeSequentially()) {
                node = decodeSerializableElement(
                    descriptor,
                    0,
                    RowModel.serializer(
                        BaseElement.serializer(),
                        LayoutNode2.serializer()
                    ),
                    null
                )
            } else {
                var done = false
                while (!done) {
                    // Index 0 is the only element the descriptor declares, so any other index
                    // throws UnknownFieldException.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {
                            node = decodeSerializableElement(
                                descriptor,
                                0,
                                RowModel.serializer(
                                    BaseElement.serializer(),
                                    LayoutNode2.serializer()
                                ),
                                node
                            )
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            // Unlike an optional element, a missing node is an error here. The exception names the
            // field and the serial name Row.
            Row6(
                node = node ?: throw MissingFieldException("node", descriptor.serialName),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Row6) {
        val output = encoder.beginStructure(descriptor)
        // Properties inherited from BaseElement are written first.
        BaseElement.writeSelf(value, output, descriptor)
        // node is written with the non-nullable encoder and without a defaults check, so it
        // appears in every encoded Row6.
        output.encodeSerializableElement(
            descriptor,
            0,
            RowModel.serializer(
                BaseElement.serializer(),
                LayoutNode2.serializer()
            ),
            value.node
        )
        output.endStructure(descriptor)
    }

    companion object {
        @Suppress("TYPE_PARAMETERS_IN_OBJECT")
        val instance: RowSerializer6 = RowSerializer6()
        private val pluginDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("Row", instance, 1).apply {
                // false makes node a required element of the descriptor, which matches the
                // MissingFieldException check in deserialize.
                addElement("node", false)
            }
    }
}
