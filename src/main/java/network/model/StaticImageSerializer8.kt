/*
 * Reads and writes StaticImage7 as a structure named "StaticImage" holding one required element,
 * node. That element is a StaticImageModel whose type parameter is serialized with
 * Action2.serializer(). The same parameterized serializer is built in childSerializers, in both
 * decode branches and in serialize, so changing the type parameter means changing all four.
 * Encoding lets StaticImageBase.writeSelf write to the encoder first and then writes node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object StaticImageSerializer8: GeneratedSerializer<StaticImage7> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "StaticImage",
        this,
        1
    ).apply {
        // The false flag makes node required; deserialize enforces this through the bit mask.
        addElement("node", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StaticImageModel.serializer(
                Action2.serializer()
            )
        )
    }

    override fun deserialize(decoder: Decoder): StaticImage7 {
        val decoder1 = decoder.beginStructure(descriptor)
        var i = 0
        var obj: Any? = null
        if (decoder1.decodeSequentially()) {
            obj = decoder1.decodeSerializableElement(
                descriptor,
                0,
                StaticImageModel.serializer(
                    Action2.serializer()
                ),
                null as Any?
            )
            // Sequential decoding reads the only element once, so the mask is set to 1 directly.
            i = 1
        } else {
            var z = true
            var i2 = 0
            while (z) {
                val decodeElementIndex = decoder1.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    z = false
                } else if (decodeElementIndex != 0) {
                    // Any index other than 0 or -1 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    obj = decoder1.decodeSerializableElement(
                        descriptor,
                        0,
                        StaticImageModel.serializer(
                            Action2.serializer()
                        ),
                        obj
                    )
                    // Bit 1 marks node as seen; if node repeats, the earlier value is passed in as
                    // the previous one.
                    i2 = i2 or 1;
                }
            }
            i = i2
        }
        decoder1.endStructure(descriptor)
        // the node element is required
        if ((i and 1) != 1) {
            // With i = 0 the mask test fails, and this throws with node named as the missing
            // field.
            throwMissingFieldException(i, 1, descriptor)
        }
        // At runtime the cast checks only the StaticImageModel class, not its Action2 type
        // argument, because of generic erasure; this is why the unchecked warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        return StaticImage7(
            obj as StaticImageModel<Action2>
        )
    }

    override fun serialize(encoder: Encoder, obj: StaticImage7) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // StaticImageBase.writeSelf gets the same encoder and descriptor before element 0 is
        // written, so its output precedes node.
        StaticImageBase.writeSelf(obj, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            StaticImageModel.serializer(
                Action2.serializer()
            ),
            obj.node
        )
        compositeEncoder.endStructure(descriptor)
    }
}
