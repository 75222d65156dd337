/*
 * Wraps one required error type so it can be reported to Dart, and gives each failed step the
 * string it serializes as. The mask-taking constructor ignores the mask and throws
 * MissingFieldException when errorType is null.
 */
package app.error.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A try-on error as Dart is told of it. */
class PlatformZentenixError(val errorType: ErrorType) {
    constructor(seen: Int, errorType: ErrorType?) : this(
        errorType ?: throw kotlinx.serialization.MissingFieldException("errorType", "PlatformZentenixError"),
    )

    companion object {
        fun serializer(): KSerializer<PlatformZentenixError> = PlatformZentenixErrorSerializer
    }
}

/** The step a try-on failed in. */
@Serializable
@SerialName("com.zentenix.flutter.fashionsdk.domain.models.error.PlatformZentenixErrorType")
enum class ErrorType {
    @SerialName("preparePhotoFailed") PREPARE_PHOTO_FAILED,
    @SerialName("uploadPhotoFailed") UPLOAD_PHOTO_FAILED,
    @SerialName("startOperationFailed") START_OPERATION_FAILED,
    @SerialName("operationFailed") OPERATION_FAILED,
    /**
     * The Kotlin names of this constant and the next end in FAILED, but their serial names have no
     * Failed suffix.
     */
    @SerialName("operationAborted") OPERATION_ABORTED_FAILED,
    @SerialName("operationTimeout") OPERATION_TIMEOUT_FAILED,
    @SerialName("downloadResultFailed") DOWNLOAD_RESULT_FAILED,
}
