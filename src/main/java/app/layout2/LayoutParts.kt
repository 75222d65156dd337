package app.layout2

/**
 * What buildRoot and buildLayout hand back: a node's mapped general styles, its breakpoints, its
 * container properties and its children sorted by order.
 */
data class LayoutParts<A, B, C, D>(val properties: A, val breakpoints: B, val containerProperties: C, val children: D)
