package network.model

import kotlinx.serialization.Serializable

/**
 * children has no default and must be present. styles may be absent and then stays null.
 */
@Serializable
internal data class ScrollableColumnModel<Children, Predicates>(
    val styles: LayoutStyle? = null,
    val children: List<Children>
)
