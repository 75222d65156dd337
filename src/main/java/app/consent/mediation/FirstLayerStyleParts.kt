package app.consent.mediation

// The consent layers' style parts that the banner settings read so far carry none of.
abstract class HeaderImage

class TextStyle

class Message

class ButtonLayout

/** An image that a layer shows: the header image or the logo. */
abstract class ImageSource

class LogoImage : ImageSource()

class Font

class Links

class ToggleStyleSettings

/** A text or image alignment. */
enum class GenericWrapperSerializer { LEFT, CENTER, RIGHT }
