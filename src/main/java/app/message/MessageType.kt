package app.message

/** The kind of a message's content; each content class passes its own. */
enum class MessageType {
    TEXT, IMAGE, FILE, VIDEO, LOCATION, CAROUSEL, FORM, FORM_RESPONSE, UNSUPPORTED
}
