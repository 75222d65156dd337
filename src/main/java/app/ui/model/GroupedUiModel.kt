/*
 * Holds the values of a node with children, including a non-null TransitionUiModel and a second
 * nullable list of state-block properties next to the inherited properties, and compares them by
 * content. equals and hashCode cover all nine fields in one order, so equal models hash alike.
 */
package app.ui.model

public class GroupedUiModel(
    override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    override val children: ArrayList<Leg>,
    public val contentAlignments: List<*>,
    override val viewableItems: ArrayList<*>,
    public val transitionUiModel: TransitionUiModel,
    public val groupedProperties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    public val transitionProperty: ModifierPropertiesUiModel?,
    public val transitionPredicates: ArrayList<Condition>?,
    public val transitionDuration: Int
) : NodeWithChildren {

    /**
     * The two property lists are checked separately. Two models that swap properties and
     * groupedProperties are unequal even though they hold the same blocks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupedUiModel) return false

        if (properties != other.properties) return false
        if (children != other.children) return false
        if (contentAlignments != other.contentAlignments) return false
        if (viewableItems != other.viewableItems) return false
        if (transitionUiModel != other.transitionUiModel) return false
        if (groupedProperties != other.groupedProperties) return false
        if (transitionProperty != other.transitionProperty) return false
        if (transitionPredicates != other.transitionPredicates) return false
        if (transitionDuration != other.transitionDuration) return false

        return true
    }

    override fun hashCode(): Int {
        // transitionUiModel, a non-null field that is neither a list nor an Int, adds its own
        // hashCode at the fifth step. A null groupedProperties adds 0 at the sixth, so a null list
        // and an empty list hash differently.
        var result = properties?.hashCode() ?: 0
        result = 31 * result + children.hashCode()
        result = 31 * result + contentAlignments.hashCode()
        result = 31 * result + viewableItems.hashCode()
        result = 31 * result + transitionUiModel.hashCode()
        result = 31 * result + (groupedProperties?.hashCode() ?: 0)
        result = 31 * result + (transitionProperty?.hashCode() ?: 0)
        result = 31 * result + (transitionPredicates?.hashCode() ?: 0)
        result = 31 * result + transitionDuration
        return result
    }

    override fun toString(): String {
        return "GroupedUiModel(properties=$properties, children=$children, contentAlignments=$contentAlignments, viewableItems=$viewableItems, transitionUiModel=$transitionUiModel, groupedProperties=$groupedProperties, transitionProperty=$transitionProperty, transitionPredicates=$transitionPredicates, transitionDuration=$transitionDuration)"
    }
}
