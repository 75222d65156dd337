package session

/** The shape an avatar is drawn in. */
enum class AvatarShape {
    CIRCLE,
    SQUARE,
}
