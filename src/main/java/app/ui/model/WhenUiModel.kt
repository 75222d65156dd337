/*
 * Holds predicates, breakpoints, children, a dark-mode flag, Compose enter and exit transitions
 * and a hidden flag, and compares them by content. Its properties member is fixed to null, so
 * equals and hashCode leave it out and toString prints it only as a literal.
 */
package app.ui.model

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

public class WhenUiModel(
    public val predicates: ArrayList<*>,
    public val breakpoints: Map<*, *>,
    public val children: ArrayList<Leg>,
    public val isDarkModeEnabled: Boolean,
    public val enterTransitions: EnterTransition,
    public val exitTransitions: ExitTransition,
    public val functionallyHidden: Boolean
) : Sections {

    /**
     * A getter rather than a stored field: it returns null on every read, which meets the Sections
     * contract without a constructor value.
     */
    override val properties: List<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhenUiModel) return false

        if (predicates != other.predicates) return false
        if (breakpoints != other.breakpoints) return false
        if (children != other.children) return false
        if (isDarkModeEnabled != other.isDarkModeEnabled) return false
        if (enterTransitions != other.enterTransitions) return false
        if (exitTransitions != other.exitTransitions) return false
        if (functionallyHidden != other.functionallyHidden) return false

        return true
    }

    override fun hashCode(): Int {
        // The fold starts from predicates, not properties. Each of the two Booleans adds 1 or 0,
        // and the transitions add their own hashCode, so equal models hash alike only if equal
        // transitions do.
        var result = predicates.hashCode()
        result = 31 * result + breakpoints.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + (if (isDarkModeEnabled) 1 else 0)
        result = 31 * result + enterTransitions.hashCode()
        result = 31 * result + exitTransitions.hashCode()
        result = 31 * result + (if (functionallyHidden) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "WhenUiModel(" +
                "properties=null, " +
                "predicates=$predicates, " +
                "breakpoints=$breakpoints, " +
                "children=$children, " +
                "isDarkModeEnabled=$isDarkModeEnabled, " +
                "enterTransitions=$enterTransitions, " +
                "exitTransitions=$exitTransitions, " +
                "functionallyHidden=$functionallyHidden)"
    }
}
