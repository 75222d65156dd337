package app.tryon.model

import android.net.Uri
import app.error.model.ErrorType
import app.tryon.TryOnOutcome

/** What a try-on is made from: the product, and a photo on the device or one uploaded before. */
sealed class TryOnOperation(private val skuId: String, private val catalogName: String?) {
    fun skuId() = skuId
    fun catalogName() = catalogName
}

class LocalPhoto(val uri: Uri, skuId: String, catalogName: String?) : TryOnOperation(skuId, catalogName)

class RemotePhoto(val imageId: String, val imageUrl: String, skuId: String, catalogName: String?) : TryOnOperation(skuId, catalogName)

/** An uploaded photo. */
class PhotoRecord(val imageId: String, val imageUrl: String)

object UploadStarted : TryOnOutcome

class OperationStarted : TryOnOutcome

class OperationCreated : TryOnOutcome

class TryOnImage(val imageId: String, val imageUrl: String)

/** Base time, then upload and try-on spans, in nanoseconds. */
class ResponseMeta(val baseNanos: Long, val uploadNanos: Long, val tryOnNanos: Long)

class TryOnResult(val uploadedImageId: String, val uploadedImageUrl: String, val images: List<TryOnImage>, val meta: ResponseMeta) : TryOnOutcome

/** A try-on that failed, with the step it failed in. */
class TryOnError(val failure: TryOnFailure, val cause: Throwable) : TryOnOutcome

/** The steps a try-on can fail in, with the error type Dart is told. */
enum class TryOnFailure(val errorType: ErrorType) {
    PREPARE_PHOTO_FAILED(ErrorType.PREPARE_PHOTO_FAILED),
    UPLOAD_PHOTO_FAILED(ErrorType.UPLOAD_PHOTO_FAILED),
    START_OPERATION_FAILED(ErrorType.START_OPERATION_FAILED),
    OPERATION_FAILED(ErrorType.OPERATION_FAILED),
    OPERATION_ABORTED_FAILED(ErrorType.OPERATION_ABORTED_FAILED),
    OPERATION_TIMEOUT_FAILED(ErrorType.OPERATION_TIMEOUT_FAILED),
    DOWNLOAD_RESULT_FAILED(ErrorType.DOWNLOAD_RESULT_FAILED),
}

/** A step or an operation that failed as [type]. */
class OperationException(val type: TryOnFailure, message: String? = null, cause: Throwable? = null) : Exception(message ?: type.name, cause)
