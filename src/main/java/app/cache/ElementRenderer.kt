/*
 * Two-argument function object that renders the captured content through LayerMerger, using the
 * captured animated flag, flags and index, and takes the modifier from its first argument.
 */
package app.cache

import kotlin.jvm.internal.Lambda
import layers.LayerMerger
import app.state.ComposeModifier

class ElementRenderer(
    private val animated: Boolean,
    private val content: () -> Unit,
    private val flags: Int,
    private val index: Int,
) : Lambda<Any?>(2),
    (Any?, Any?) -> Any? {
    override operator fun invoke(modifier: Any?, any2: Any?): Any? {
        // A first argument that is not a ComposeModifier, or a second that is not a Number, throws
        // ClassCastException.
        modifier as ComposeModifier
        (any2 as Number).toInt()
        
        // Bit 1 is always set in the flags passed on, whatever the captured value holds.
        LayerMerger.render(
            animated,
            content,
            modifier,
            flags or 1,
            index
        )
        
        return Unit
    }
}
