package app.consent.mediation

// The first layer's style parts that the banner settings read so far carry none of.
class HeaderImage

class TextStyle

class Message

class ButtonLayout
