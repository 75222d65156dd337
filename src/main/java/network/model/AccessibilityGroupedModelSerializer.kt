/*
 * Serializes AccessibilityGroupedModel as a structure with one required "child" element whose type
 * is handled by the serializer passed in at construction. The descriptor is built once in init.
 * deserialize reads the child either in one sequential step or through an index loop, records it
 * in a seen mask, and throws if it never appeared. serialize writes the child back through the
 * same serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal class AccessibilityGroupedModelSerializer(val typeSerial0: KSerializer<*>) :
    GeneratedSerializer<AccessibilityGroupedModel<*>> {
    override val descriptor: SerialDescriptor

    init {
        val pluginClass = PluginGeneratedSerialDescriptor(
            "com.raltetia.network.model.AccessibilityGroupedModel", this, 1
        )
        // The false flag marks "child" as required, and the seen-mask check in deserialize
        // enforces this.
        pluginClass.addElement("child", false)
        descriptor = pluginClass
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(typeSerial0)
    }

    override fun deserialize(decoder: Decoder): AccessibilityGroupedModel<*> {
        val descriptor = this.descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        var p0: Any? = null
        var seen: Int

        // In sequential mode the format promises every element in order, so element 0 is read
        // directly and counted as seen.
        if (decoder1.decodeSequentially()) {
            p0 = decoder1.decodeSerializableElement(descriptor, 0, typeSerial0, null)
            seen = 1
        } else {
            seen = 0
            // index is only a loop flag, not an element index: it starts at 1 and drops to 0 on
            // DECODE_DONE.
            var index = 1
            while (index != 0) {
                when (val decodeElementIndex = decoder1.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> index = 0
                    0 -> {
                        // Passing the earlier p0 as the previous value means a repeated child is
                        // decoded against it rather than from null.
                        p0 = decoder1.decodeSerializableElement(descriptor, 0, typeSerial0, p0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        decoder1.endStructure(descriptor)
        // "child" is required
        if ((seen and 1) != 1) {
            // Input with no child leaves seen at 0, and 0 and 1 is not 1, so this throws and names
            // the missing "child".
            throwMissingFieldException(seen, 1, descriptor)
        }
        return AccessibilityGroupedModel(p0)
    }

    override fun serialize(encoder: Encoder, value: AccessibilityGroupedModel<*>) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(
            serialDesc
        )
        // typeSerial0 is star-projected, so it is cast to accept the child value.
        @Suppress("UNCHECKED_CAST")
        output.encodeSerializableElement(serialDesc, 0, typeSerial0 as KSerializer<Any?>, value.child)
        output.endStructure(serialDesc)
    }

    /**
     * Returns the same serializer that childSerializers returns, reported here as the
     * type-parameter serializer.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(typeSerial0)
    }
}
