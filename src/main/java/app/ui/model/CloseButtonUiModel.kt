/*
 * Holds the seven values of a node that is both Sections and LayoutNode, each one overriding an
 * interface member, and compares them by content. equals and hashCode cover the same fields in the
 * same order, so equal models get equal hashes.
 */
package app.ui.model

public class CloseButtonUiModel(
    override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    override val horizontalArrangements: List<*>,
    override val verticalAlignments: List<*>,
    override val transitionProperty: ModifierPropertiesUiModel?,
    override val transitionPredicates: ArrayList<Condition>?,
    override val transitionDuration: Int,
    override val children: ArrayList<Leg>
) : Sections, LayoutNode {

    /**
     * Returns false at the first field that differs. The nullable properties, transitionProperty
     * and transitionPredicates match only when both are null or both are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CloseButtonUiModel) return false

        if (properties != other.properties) return false
        if (horizontalArrangements != other.horizontalArrangements) return false
        if (verticalAlignments != other.verticalAlignments) return false
        if (transitionProperty != other.transitionProperty) return false
        if (transitionPredicates != other.transitionPredicates) return false
        if (transitionDuration != other.transitionDuration) return false
        if (children != other.children) return false

        return true
    }

    override fun hashCode(): Int {
        // transitionDuration enters as its raw Int. Durations 300 and 301, with all else equal,
        // give hashes that differ by exactly 31, because children is folded in after it.
        var result = properties?.hashCode() ?: 0
        result = 31 * result + horizontalArrangements.hashCode()
        result = 31 * result + verticalAlignments.hashCode()
        result = 31 * result + (transitionProperty?.hashCode() ?: 0)
        result = 31 * result + (transitionPredicates?.hashCode() ?: 0)
        result = 31 * result + transitionDuration
        result = 31 * result + children.hashCode()
        return result
    }

    override fun toString(): String {
        return "CloseButtonUiModel(properties=$properties, horizontalArrangements=$horizontalArrangements, verticalAlignments=$verticalAlignments, transitionProperty=$transitionProperty, transitionPredicates=$transitionPredicates, transitionDuration=$transitionDuration, children=$children)"
    }
}
