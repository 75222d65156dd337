/*
 * A LayoutState node that carries breakpoints, an order, predicates, child layout states, an
 * optional transition and an integer hide mode. Equality and hashing cover all of these plus a
 * properties value that is always null. Predicates and children are compared as lists element by
 * element. toString renders hide 1 as Visually, 2 as Functionally and any other value as null.
 */
package rokt.model.style

import hashing.HashUtils

/**
 * The children argument is exposed as the same List instance, not a
 * copy.
 */
class WhenModel(
    override val breakpoints: AttributeModel,
    override val order: Int,
    val predicates: List<ConditionBase>,
    children: List<LayoutState>,
    val transition: WhenTransition?,
    val hide: Int
) : LayoutState() {
    /**
     * Because this is always null, it never tells two instances apart in equals, and Kotlin's
     * null-safe hashCode turns it into 0.
     */
    val properties: List<Any?>? = null
    val children: List<LayoutState> = children

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhenModel) return false

        if (this.properties != other.properties) return false
        if (this.breakpoints != other.breakpoints) return false
        if (this.order != other.order) return false
        if (predicates != other.predicates) return false
        // List equality is positional, so the same child nodes in a different order make two nodes
        // unequal.
        if (children != other.children) return false
        if (transition != other.transition) return false
        if (hide != other.hide) return false

        return true
    }

    override fun hashCode(): Int {
        var result = properties.hashCode()
        result = 31 * result + breakpoints.hashCode()
        result = 31 * result + order
        result = 31 * result + predicates.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + (transition?.hashCode() ?: 0)
        // 0 stands for no hide mode
        result = 31 * result + if (hide != 0) HashUtils.enumHash(hide) else 0
        return result
    }

    override fun toString(): String {
        return "WhenModel(" +
                "properties=$properties, " +
                "breakpoints=$breakpoints, " +
                "order=$order, " +
                "predicates=$predicates, " +
                "children=$children, " +
                "transition=$transition, " +
                "hide=${
                    when (hide) {
                        1 -> "Visually"
                        2 -> "Functionally"
                        else -> null
                    }
                }" +
                ")"
    }
}
