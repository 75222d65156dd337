/*
 * Holds one nullable value of a generic type; the companion keeps a descriptor naming its single
 * required element "default", created with no generated serializer attached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable
data class StatelessStylingBlock<T>(
    val default: T?
) {
    companion object {
        internal val descriptor =
            PluginGeneratedSerialDescriptor("com.raltetia.network.model.StatelessStylingBlock", null, 1).apply {
                addElement("default", false)
            }
    }
}
