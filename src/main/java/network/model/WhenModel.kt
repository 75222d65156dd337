/*
 * Generic model pairing a list of predicates with a list of children, plus an optional transition
 * and hide value, serialized by WhenModelSerializer. Its mask-taking constructor ignores the mask,
 * throws MissingFieldException when either list is null and passes transition and hide through as
 * given.
 */
package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.raltetia.network.model.WhenModel")
@Serializable(with = WhenModelSerializer::class)
data class WhenModel<Children, Predicates>(
    val predicates: List<Predicates>,
    val children: List<Children>,
    val transition: WhenTransition? = null,
    val hide: CookieCategory? = null,
) {
    // used by the serializer, which passes its seen-fields mask
    internal constructor(seen1: Int, predicates: List<Predicates>?, children: List<Children>?, transition: WhenTransition?, hide: CookieCategory?) : this(predicates ?: throw MissingFieldException("predicates", "com.raltetia.network.model.WhenModel"), children ?: throw MissingFieldException("children", "com.raltetia.network.model.WhenModel"), transition, hide)
}
