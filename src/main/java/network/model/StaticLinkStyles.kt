/*
 * Groups six optional styling property sets for a static link, and each one defaults to null, so
 * any of them may be left out of the serialized input. The constructor is internal, so code
 * outside the module cannot call it. toString prints all six fields, including those that are
 * null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class StaticLinkStyles internal constructor(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
) {

    override fun toString(): String {
        return "StaticLinkStyles(container=$container, background=$background, border=$border, " +
            "dimension=$dimension, flexChild=$flexChild, spacing=$spacing)"
    }
}
