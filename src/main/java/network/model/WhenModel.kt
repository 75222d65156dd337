package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * serializer() takes the Children serializer first, then Predicates.
 */
@SerialName("com.raltetia.network.model.WhenModel")
@Serializable
data class WhenModel<Children, Predicates>(
    val predicates: List<Predicates>,
    val children: List<Children>,
    val transition: WhenTransition? = null,
    val hide: CookieCategory? = null,
)
