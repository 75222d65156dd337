/*
 * Holds a node's modifier properties, Compose vertical arrangements, horizontal alignments,
 * overflow styles, a groupDescendants flag, children and transition values, and compares them by
 * content. The three style lists hold StatelessStyleUiModel values, so their equality rests on
 * that class's equals. equals and hashCode use the same nine fields in the same order.
 */
package app.ui.model

import androidx.compose.foundation.layout.Arrangement

public class ColumnUiModel(
    override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    public val verticalArrangements: List<StatelessStyleUiModel<Arrangement.Vertical>>,
    public val horizontalAlignments: List<StatelessStyleUiModel<androidx.compose.ui.Alignment.Horizontal>>,
    public val overflow: List<StatelessStyleUiModel<Overflow>>,
    public val groupDescendants: Boolean,
    public val children: ArrayList<Leg>,
    public val transitionProperty: ModifierPropertiesUiModel?,
    public val transitionPredicates: ArrayList<Condition>?,
    public val transitionDuration: Int
) : Sections {

    /**
     * Checks fields in constructor order and returns false at the first mismatch. Any model equals
     * itself through the identity check before any field is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnUiModel) return false

        if (properties != other.properties) return false
        if (verticalArrangements != other.verticalArrangements) return false
        if (horizontalAlignments != other.horizontalAlignments) return false
        if (overflow != other.overflow) return false
        if (groupDescendants != other.groupDescendants) return false
        if (children != other.children) return false
        if (transitionProperty != other.transitionProperty) return false
        if (transitionPredicates != other.transitionPredicates) return false
        if (transitionDuration != other.transitionDuration) return false

        return true
    }

    override fun hashCode(): Int {
        // groupDescendants is folded as 1 or 0. Two models that differ only in that flag therefore
        // differ in hash by 31 multiplied once for each of the four fields after it: 31^4 =
        // 923521, wrapping on Int overflow.
        var result = properties?.hashCode() ?: 0
        result = 31 * result + verticalArrangements.hashCode()
        result = 31 * result + horizontalAlignments.hashCode()
        result = 31 * result + overflow.hashCode()
        result = 31 * result + (if (groupDescendants) 1 else 0)
        result = 31 * result + children.hashCode()
        result = 31 * result + (transitionProperty?.hashCode() ?: 0)
        result = 31 * result + (transitionPredicates?.hashCode() ?: 0)
        result = 31 * result + transitionDuration
        return result
    }

    override fun toString(): String {
        return "ColumnUiModel(properties=$properties, verticalArrangements=$verticalArrangements, horizontalAlignments=$horizontalAlignments, overflow=$overflow, groupDescendants=$groupDescendants, children=$children, transitionProperty=$transitionProperty, transitionPredicates=$transitionPredicates, transitionDuration=$transitionDuration)"
    }
}
