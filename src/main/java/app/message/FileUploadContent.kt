package app.message

/** A file that the user picked, to be uploaded as a message: where it is, its name, size and type. */
data class FileUploadContent(val uri: String, val name: String, val size: Long, val mimeType: String) :
    CapabilityState(MessageType.FILE)
