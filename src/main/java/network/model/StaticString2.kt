/*
 * LayoutNode2 subtype holding a StaticStringPredicate, serialized by StaticStringSerializer2 as
 * StaticString.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = StaticStringSerializer2::class)
@SerialName("StaticString")
data class StaticString2(
    override val predicate: StaticStringPredicate
) : LayoutNode2()
