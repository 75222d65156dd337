package app.animation

/** The two states a node's style animates between: its own style, and the transition's once its conditions hold. */
enum class StyleState { Normal, Transition }
