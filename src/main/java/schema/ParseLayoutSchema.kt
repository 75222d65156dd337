package schema

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import network.model.BottomSheetNodeWriter
import network.model.LayoutSchema
import network.model.LayoutSettings
import network.model.PresentationMode
import network.model.SerializerFactory

@Suppress("UNCHECKED_CAST")
private val schemaSerializer = LayoutSchema.serializer(
    SerializerFactory.OUTER_LAYOUT_SCHEMA_MODEL() as KSerializer<BottomSheetNodeWriter>,
    PresentationMode.Companion.serializer(),
    LayoutSettings.serializer(),
)

/**
 * Decodes a plug-in's layout with the layout schema and gives its outer layout node (an overlay, a
 * bottom sheet or an embedded layout). Strict decoding throws on a layout that does not decode;
 * otherwise such a layout gives null.
 */
fun parseLayoutSchema(layout: String, strict: Boolean): Any? =
    if (strict) {
        Json.decodeFromString(schemaSerializer, layout).layout
    } else {
        runCatching { Json.decodeFromString(schemaSerializer, layout).layout }.getOrNull()
    }
