/*
 * A file on the device to upload, carried as file content.
 */
package app.message

data class FileUploadContent(val uri: String, val name: String, val size: Long, val mimeType: String) :
    CapabilityState(MessageType.FILE)
