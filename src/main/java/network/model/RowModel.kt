/*
 * RowModel carries optional conditional layout styles and an ordered list of children, with both
 * type parameters left open for the caller. Equality and hashing cover both fields.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
class RowModel<Children, Predicates>(val styles: LayoutStyle<RowElements, ConditionalStyleTransition<RowTransitions, Predicates>>? = null, val children: List<Children>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowModel<*, *>) return false

        if (styles != other.styles) return false
        // List equality depends on order, so the same children in a different order are not equal.
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        // A null styles contributes 0 before children are folded in with the factor 31.
        var result = styles?.hashCode() ?: 0
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String {
        return "RowModel(styles=$styles, children=$children)"
    }
}
