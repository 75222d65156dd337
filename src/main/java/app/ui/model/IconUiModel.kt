/*
 * Holds a node's modifier properties, styling list and transition values, and compares them by
 * content. The text form and the hash also carry a constant accessibilityHidden of false that is
 * not a field.
 */
package app.ui.model

public class IconUiModel(
        override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
        public val styling: List<*>,
        public val transitionProperty: ModifierPropertiesUiModel?,
        public val transitionPredicates: ArrayList<Condition>?,
        public val transitionDuration: Int
) : Sections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconUiModel) return false

        if (properties != other.properties) return false
        if (styling != other.styling) return false
        if (transitionProperty != other.transitionProperty) return false
        if (transitionPredicates != other.transitionPredicates) return false
        if (transitionDuration != other.transitionDuration) return false

        return true
    }

    /**
     * Folds six slots although equals checks only five, because the bare 31 * result after styling
     * is the slot of a false flag. Example: a null properties with a styling hash of 2 gives 2,
     * then 62 before transitionProperty is added.
     */
    override fun hashCode(): Int {
        var result = properties?.hashCode() ?: 0
        result = 31 * result + styling.hashCode()
        // accessibilityHidden is always false and adds nothing
        result = 31 * result
        result = 31 * result + (transitionProperty?.hashCode() ?: 0)
        result = 31 * result + (transitionPredicates?.hashCode() ?: 0)
        result = 31 * result + transitionDuration
        return result
    }

    override fun toString(): String {
        return "IconUiModel(properties=$properties, styling=$styling, accessibilityHidden=false, transitionProperty=$transitionProperty, transitionPredicates=$transitionPredicates, transitionDuration=$transitionDuration)"
    }
}
