/*
 * Holds the values of a node that has children and compares them by content. equals and hashCode
 * read the same nine fields in the same order, so equal models hash alike and can serve as map
 * keys or set members. The list fields are mutable ArrayLists, so changing one after a model has
 * been hashed changes its hash.
 */
package app.ui.model

public class CarouselUiModel(
    override val properties: ArrayList<BasicStateBlockUiModel<ModifierPropertiesUiModel>>?,
    override val children: ArrayList<Leg>,
    override val viewableItems: ArrayList<*>,
    public val contentAlignments: List<*>,
    public val peekThroughSize: ArrayList<*>,
    public val gaps: ArrayList<*>?,
    public val transitionProperty: ModifierPropertiesUiModel?,
    public val transitionPredicates: ArrayList<Condition>?,
    public val transitionDuration: Int
) : NodeWithChildren {

    /**
     * True only when other is this class and each of the nine fields is equal. Lists compare
     * element by element, and a nullable field equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselUiModel) return false

        if (properties != other.properties) return false
        if (children != other.children) return false
        if (viewableItems != other.viewableItems) return false
        if (contentAlignments != other.contentAlignments) return false
        if (peekThroughSize != other.peekThroughSize) return false
        if (gaps != other.gaps) return false
        if (transitionProperty != other.transitionProperty) return false
        if (transitionPredicates != other.transitionPredicates) return false
        if (transitionDuration != other.transitionDuration) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step is result = 31 * result + fieldHash, with null counting as 0. For a null
        // properties and a children hash of 7, the result so far is 31 * 0 + 7 = 7.
        var result = properties?.hashCode() ?: 0
        result = 31 * result + children.hashCode()
        result = 31 * result + viewableItems.hashCode()
        result = 31 * result + contentAlignments.hashCode()
        result = 31 * result + peekThroughSize.hashCode()
        result = 31 * result + (gaps?.hashCode() ?: 0)
        result = 31 * result + (transitionProperty?.hashCode() ?: 0)
        result = 31 * result + (transitionPredicates?.hashCode() ?: 0)
        result = 31 * result + transitionDuration
        return result
    }

    override fun toString(): String {
        return "CarouselUiModel(properties=$properties, children=$children, viewableItems=$viewableItems, contentAlignments=$contentAlignments, peekThroughSize=$peekThroughSize, gaps=$gaps, transitionProperty=$transitionProperty, transitionPredicates=$transitionPredicates, transitionDuration=$transitionDuration)"
    }
}
