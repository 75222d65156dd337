package network.model

import kotlinx.serialization.Serializable

/**
 * styles defaults to null and may be absent. children has no default.
 */
@Serializable
data class ZStackModel<Children, Predicates>(val styles: LayoutStyle<ZStackElements.Own, Predicates>? = null, val children: List<CreativeNode>)
