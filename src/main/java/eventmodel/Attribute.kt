package eventmodel

/** A name and value sent with an event. */
data class Attribute(val name: String, val value: String)
