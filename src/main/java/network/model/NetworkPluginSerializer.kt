/*
 * Converts NetworkPlugin to and from a structure with four required elements: the strings id, name
 * and targetElementSelector, plus config, which NetworkPluginConfigSerializer handles. deserialize
 * collects them either in declared order or through an index loop, and only then builds
 * NetworkPlugin. serialize always writes all four in index order. Each index is repeated in the
 * descriptor, childSerializers and both methods, so they change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object NetworkPluginSerializer : GeneratedSerializer<NetworkPlugin> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkPlugin", this, 4).apply {
            // The false flag marks each element as required; none has a default.
            addElement("id", false)
            addElement("name", false)
            addElement("config", false)
            addElement("targetElementSelector", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        NetworkPluginConfigSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): NetworkPlugin {
        var id: String? = null
        var name: String? = null
        var config: NetworkPluginConfig? = null
        var targetElementSelector: String? = null

        val d = decoder.beginStructure(descriptor)
        // With sequential decoding, the three strings and config are read at indices 0 to 3
        // without consulting element indices.
        if (d.decodeSequentially()) {
            id = d.decodeStringElement(descriptor, 0)
            name = d.decodeStringElement(descriptor, 1)
            config = d.decodeSerializableElement(descriptor, 2, NetworkPluginConfigSerializer, null)
            targetElementSelector = d.decodeStringElement(descriptor, 3)
        } else {
            var reading = true
            while (reading) {
                when (val index = d.decodeElementIndex(descriptor)) {
                    0 -> id = d.decodeStringElement(descriptor, 0)
                    1 -> name = d.decodeStringElement(descriptor, 1)
                    // The string branches overwrite on a repeated key, but config passes its
                    // earlier result to the decoder as the previous value.
                    2 -> config = d.decodeSerializableElement(descriptor, 2, NetworkPluginConfigSerializer, config)
                    3 -> targetElementSelector = d.decodeStringElement(descriptor, 3)
                    -1 -> reading = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        d.endStructure(descriptor)
        // Any element missing from the input leaves its variable null, so the matching !! throws
        // NullPointerException before NetworkPlugin is built.
        return NetworkPlugin(
            id = id!!,
            name = name!!,
            config = config!!,
            targetElementSelector = targetElementSelector!!,
        )
    }

    /**
     * No element is skipped here, which matches the required flags in the descriptor.
     */
    override fun serialize(encoder: Encoder, value: NetworkPlugin) {
        val e = encoder.beginStructure(descriptor)
        e.encodeStringElement(descriptor, 0, value.id)
        e.encodeStringElement(descriptor, 1, value.name)
        e.encodeSerializableElement(descriptor, 2, NetworkPluginConfigSerializer, value.config)
        e.encodeStringElement(descriptor, 3, value.targetElementSelector)
        e.endStructure(descriptor)
    }
}
