package network.model

import kotlinx.serialization.Serializable

/**
 * The root of a layout as the server sends it: the breakpoints, the layout tree and its optional
 * settings and display.
 */
@Serializable(with = RootSchemaModelSerializer::class)
data class LayoutSchema<T0, T1 : Any, T2 : Any>(
    val breakpoints: Map<String, Float>,
    val layout: T0,
    val settings: T2? = null,
    val display: T1? = null
)
