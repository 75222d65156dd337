/*
 * Converts an icon value that has a string path and a boolean flag to and from any
 * kotlinx.serialization format. Both directions address the fields through the shared descriptor,
 * with index 0 for the path and 1 for the flag. Deserialize also records which fields it read in a
 * bitmask and passes that to the icon constructor.
 */
package theme.icons

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object PlatformZentenixIconSerializer : GeneratedSerializer<PlatformZentenixIcon> {
    /**
     * Element indexes here must match the indexes used in serialize, in deserialize and in the
     * order of childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.zentenix.flutter.fashionsdk.domain.models.configuration.theme.icons.PlatformZentenixIcon",
        generatedSerializer = PlatformZentenixIconSerializer,
        elementsCount = 2,
    ).apply {
        // The false argument marks each element as not optional.
        addElement("path", false)
        addElement("shouldRenderAsIs", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): PlatformZentenixIcon {
        val decoder_local: CompositeDecoder = decoder.beginStructure(descriptor)
        var index_local = 0
        var readIt_local:Boolean = true
        var path_tmp_local:String? = null
        var shouldRenderAsIs_tmp_local:Boolean = false

        // In sequential mode the decoder supplies both elements in index order without reporting
        // indexes.
        if (decoder_local.decodeSequentially()) {
            // Elements arrive in declaration order, all of them present
            path_tmp_local = decoder_local.decodeStringElement(
                    descriptor, 0
            )
            shouldRenderAsIs_tmp_local = decoder_local.decodeBooleanElement(
                    descriptor, 1
            )
            // 3 sets bit 1 (path) and bit 2 (flag), which records both elements as read.
            index_local = 3
        } else {
            // The loop reads indexes until -1 marks the end of the structure, and any index other
            // than 0 or 1 throws UnknownFieldException.
            do {
                when(val index_local_local = decoder_local.decodeElementIndex(
                        descriptor
                )) {
                    -1 -> {
                        readIt_local = false
                    }
                    0 -> {
                        path_tmp_local = decoder_local.decodeStringElement(
                                descriptor, 0
                        )
                        // If only the flag arrives, the mask ends as 2 and the path stays null.
                        index_local = index_local or 1
                    }
                    1 -> {
                        shouldRenderAsIs_tmp_local = decoder_local.decodeBooleanElement(
                                descriptor, 1
                        )
                        index_local = index_local or 2
                    }
                    else -> throw UnknownFieldException(index_local_local)
                }
            } while(readIt_local)
        }
        decoder_local.endStructure(descriptor)
        // The constructor receives the bitmask first, and the path may still be null here.
        return PlatformZentenixIcon(
                index_local,
                path_tmp_local,
                shouldRenderAsIs_tmp_local
        )
    }

    override fun serialize(encoder: Encoder, value: PlatformZentenixIcon) {
        val encoder_local: CompositeEncoder = encoder.beginStructure(
                descriptor
        )
        // Elements are written in index order, the same order that sequential decoding reads them.
        encoder_local.encodeStringElement(descriptor, 0, value.path)
        encoder_local.encodeBooleanElement(descriptor, 1, value.shouldRenderAsIs)
        encoder_local.endStructure(descriptor)
    }

}
