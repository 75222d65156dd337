/*
 * Converts NetworkExperienceResponse to and from any kotlinx.serialization format as six indexed
 * elements: sessionId, token and placementContext are required, while page, placements and plugins
 * are optional and nullable. The descriptor fixes names and indexes, and serialize, deserialize
 * and childSerializers must all keep that order. Decoding collects values into nullable locals
 * plus a bit mask of the indexes that arrived. It then passes both to the
 * NetworkExperienceResponse constructor that takes the mask. The file-level suppressions and
 * opt-in let it use the internal library types it builds on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The casts narrow star-typed entries of NetworkExperienceResponse.childSerializers to the list
 * serializers that the encode and decode calls need.
 */
@Suppress("UNCHECKED_CAST")
internal object NetworkExperienceResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<NetworkExperienceResponse> {
    /**
     * The count 6 must equal the number of addElement calls; the second argument marks an element
     * optional, so only indexes 3 to 5 may be absent.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.raltetia.network.model.NetworkExperienceResponse", this, 6).apply {
        addElement("sessionId", false)
        addElement("token", false)
        addElement("placementContext", false)
        addElement("page", true)
        addElement("placements", true)
        addElement("plugins", true)
    }

    override fun serialize(encoder: Encoder, value: NetworkExperienceResponse) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.sessionId)
        encodeStringElement(descriptor, 1, value.token)
        encodeSerializableElement(descriptor, 2, NetworkPlacementContextSerializer, value.placementContext)
        // An optional element is written only when it is non-null or the format asks for defaults;
        // a null page is left out entirely when defaults are not encoded.
        if (shouldEncodeElementDefault(descriptor, 3) || value.page != null) {
            encodeNullableSerializableElement(descriptor, 3, PageSerializer, value.page)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.placements != null) {
            encodeNullableSerializableElement(descriptor, 4, NetworkExperienceResponse.childSerializers[4] as KSerializer<List<Placement>>, value.placements)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.plugins != null) {
            encodeNullableSerializableElement(descriptor, 5, NetworkExperienceResponse.childSerializers[5] as KSerializer<List<Plugin>>, value.plugins)
        }
    }
    /**
     * Entries follow descriptor order, and the optional ones are wrapped in nullable so that an
     * explicit null can be read.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),String.serializer(),NetworkPlacementContextSerializer,PageSerializer.nullable,NetworkExperienceResponse.childSerializers[4].nullable,NetworkExperienceResponse.childSerializers[5].nullable)

    override fun deserialize(decoder: Decoder): NetworkExperienceResponse = decoder.decodeStructure(descriptor) {
        var flag = true
        var local0: kotlin.String? = null
        var local1: kotlin.String? = null
        var local2: NetworkPlacementContext? = null
        var local3: Page? = null
        var local4: kotlin.collections.List<Placement>? = null
        var local5: kotlin.collections.List<Plugin>? = null
        var seen1: kotlin.Int = 0
        // In sequential mode the format promises every element in index order, so all six are read
        // straight through and the mask becomes 63, the six low bits.
        if (decodeSequentially()) {
            local0 = decodeStringElement(descriptor, 0)
            local1 = decodeStringElement(descriptor, 1)
            local2 = decodeSerializableElement(descriptor, 2, NetworkPlacementContextSerializer, local2)
            local3 = decodeNullableSerializableElement(descriptor, 3, PageSerializer, local3)
            local4 = decodeNullableSerializableElement(descriptor, 4, NetworkExperienceResponse.childSerializers[4] as KSerializer<List<Placement>>, local4)
            local5 = decodeNullableSerializableElement(descriptor, 5, NetworkExperienceResponse.childSerializers[5] as KSerializer<List<Plugin>>, local5)
            seen1 = 63
        } else {
            while (flag) {
                // Otherwise elements arrive in any order: -1 ends the loop and an index outside 0
                // to 5 throws UnknownFieldException. A repeated index is decoded again with the
                // earlier value passed in, and the later result replaces it.
                val index1 = decodeElementIndex(descriptor)
                when (index1) {
                    -1 -> flag = false
                    0 -> { local0 = decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                    }
                    1 -> { local1 = decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                    }
                    2 -> { local2 = decodeSerializableElement(descriptor, 2, NetworkPlacementContextSerializer, local2)
                    seen1 = seen1 or 0x4
                    }
                    3 -> { local3 = decodeNullableSerializableElement(descriptor, 3, PageSerializer, local3)
                    seen1 = seen1 or 0x8
                    }
                    4 -> { local4 = decodeNullableSerializableElement(descriptor, 4, NetworkExperienceResponse.childSerializers[4] as KSerializer<List<Placement>>, local4)
                    seen1 = seen1 or 0x10
                    }
                    5 -> { local5 = decodeNullableSerializableElement(descriptor, 5, NetworkExperienceResponse.childSerializers[5] as KSerializer<List<Plugin>>, local5)
                    seen1 = seen1 or 0x20
                    }
                    else -> throw UnknownFieldException(index1)
                }
            }
        }
        // Absent elements stay null with their bit clear; input holding only sessionId and token
        // gives a mask of 0x1 or 0x2, which is 3.
        NetworkExperienceResponse(seen1, local0, local1, local2, local3, local4, local5)
    }
}
