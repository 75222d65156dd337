/*
 * Merges layers for the given AccessLevel by delegating to LayerMerger.merge.
 */
package operation.sync

import app.access.AccessLevel
import app.layers.LayerMerger

class OperationSuspendLambda(private val repository: AccessLevel) {
    suspend operator fun invoke() {
        LayerMerger.merge(repository)
    }
}
