package app.layout2

/**
 * What buildRoot and buildLayout hand back: a node's mapped general styles (a), its breakpoints
 * (b), its container properties (c) and its children sorted by order (d).
 */
data class LayoutParts<A, B, C, D>(val a: A, val b: B, val c: C, val d: D)
