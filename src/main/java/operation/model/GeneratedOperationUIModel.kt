/*
 * Compares, hashes and prints an operation id with its source image list. The Operation built from
 * those same values is created only when lazyValue is first read.
 */
package operation.model

class GeneratedOperationUIModel(val operationId: String, val sourceImages: List<String?>) {
    /**
     * By default lazy initializes under a lock, so concurrent first reads build one Operation.
     */
    val lazyValue = lazy { Operation(operationId, sourceImages) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedOperationUIModel) return false

        if (operationId != other.operationId) return false
        // List equality is element by element, including null entries and their order.
        if (sourceImages != other.sourceImages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = operationId.hashCode()
        result = 31 * result + sourceImages.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeneratedOperationUIModel(operationId=$operationId, sourceImages=$sourceImages)"
    }
}
