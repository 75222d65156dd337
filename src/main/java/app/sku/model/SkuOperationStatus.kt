/*
 * Lists the states an SKU operation can be in, each serialized as the lowercase name given.
 */
package app.sku.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SkuOperationStatus {
    @SerialName("waiting") WAITING,
    @SerialName("in_progress") IN_PROGRESS,
    @SerialName("done") DONE,
    @SerialName("failed") FAILED,
    @SerialName("aborted") ABORTED,
}
