/*
 * Plain holder of size, breakpoint, variant, item, enabled and custom-state values; compares by
 * identity.
 */
package app.ui.model

public class ResponsiveState(
    public val width: Int,
    public val height: Int,
    public val breakpoints: Map<*, *>,
    public val variants: Map<*, *>?,
    public val viewableItems: List<*>,
    public val enabled: Boolean,
    public val customStateMap: Map<*, *>
)
