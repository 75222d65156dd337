package app.dto

import kotlinx.serialization.Serializable

/** The body of an upload: who sends it, its metadata and the file. */
@Serializable
data class UploadRequestDto(val author: AuthorDto, val metadata: UploadMetadataDto, val file: FileDto)

/** Metadata sent with an upload; none is set. */
@Serializable
class UploadMetadataDto

/** A file to upload: where it is on the device, its name, size and type. */
@Serializable
data class FileDto(val uri: String, val name: String, val size: Long, val mimeType: String)

/** The server's answer to an upload: the message it made. */
@Serializable
data class UploadResponseDto(val messageId: String)
