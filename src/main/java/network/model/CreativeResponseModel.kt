package network.model

import kotlinx.serialization.Serializable

/**
 * responseKey and children have no defaults, so a payload missing either fails to decode.
 */
@Serializable
internal data class CreativeResponseModel<Children, Predicates>(
    val responseKey: String,
    val styles: LayoutStyle? = null,
    val openLinks: ScrollTarget? = null,
    val children: List<Children>
)
