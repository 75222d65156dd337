/*
 * Merges a layer source and writes the result into an int state, replacing its previous value.
 */
package app.pririlio

import app.layer.LayerMerger
import app.source.LayerSource
import app.state.MutableIntState

class FlowValueSetter(private val flow: MutableIntState, private val source: LayerSource) {
    suspend fun run() {
        flow.value = LayerMerger.merge(source)
    }
}
