/*
 * Bundles three unrelated callbacks chosen by kind, with four captured values cast to the type
 * each branch expects. Kind 0 is the event handler for the first press in FlingCoroutine. Kind 1
 * forwards a cursor, a delegate, an id list and an error to a calendar helper. Any other kind
 * registers the product paging items with a list scope.
 */
package app.coroutine

import android.database.Cursor

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType

import app.actions.ItemActions
import app.common.ContentTypeLambda
import app.imagepicker.ImagePickerViewModel
import app.pointer.consumeChanges
import app.productitem.ProductItemLambda
import app.productlist.ItemKeyLambda

import com.builttoroam.devicecalendar.CalendarDelegate

import kotlin.jvm.internal.Ref

class FlingLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val event = p1 as PointerEvent
                // Before slop is passed, events only update the tap bookkeeping and are left
                // unconsumed.
                val pastSlop = (first as TouchSlopDetector).isPastSlop(event)
                val flag = third as Ref.BooleanRef
                if (pastSlop) {
                    // Zoom factor from the change of the centroid size, 1 when it can't be measured
                    val currentSize = event.calculateCentroidSize(true)
                    val previousSize = event.calculateCentroidSize(false)
                    // For example, a centroid size of 200 against a previous size of 100 gives a
                    // zoom of 2.
                    val zoom = if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize
                    val pan = event.calculatePan()
                    // Events that change neither zoom nor position skip the decider, so they
                    // cannot fix its cached decision.
                    if (zoom != 1f || pan != Offset.Zero) {
                        val centroid = event.calculateCentroid(false)
                        val uptime = event.changes[0].uptimeMillis
                        if ((second as FlingDecider).invoke(centroid, pan, zoom, uptime)) {
                            // The event is consumed only when the decider accepts it; otherwise it
                            // stays available to the parent.
                            consumeChanges(event)
                        }
                    }
                    flag.element = false
                }
                if (event.changes.size > 1) {
                    // A second pointer means this can no longer be a tap.
                    flag.element = false
                }
                @Suppress("UNCHECKED_CAST")
                (fourth as Ref.ObjectRef<PointerInputChange>).element = event.changes[0]
                return Unit
            }
            1 -> {
                val error = p1 as Throwable
                val ids = third as ArrayList<*>
                return CalendarDelegate.a(first as Cursor, second as CalendarDelegate, ids, fourth as dh.p_2, error)
            }
            else -> {
                val scope = p1 as D.x_2
                @Suppress("UNCHECKED_CAST")
                val pagingItems = first as LazyPagingItems<Any>
                // The count is read when this runs, so it matches the items loaded at that point.
                val size = pagingItems.itemCount
                val key = ItemKeyLambda(pagingItems, 2)
                val contentType = ContentTypeLambda(5)
                val itemContentType = pagingItems.itemContentType(contentType)
                val viewModel = third as ImagePickerViewModel
                val actions = fourth as ItemActions
                val captured = second as i0.o_2
                // The item body captures the paging items, the captured value, the view model and
                // the actions, so every row acts on the same view model.
                val itemContent = ProductItemLambda(pagingItems, captured, viewModel, actions, 1)
                val composable = e0.b_2(itemContent, true, -1952097537)
                (scope as D.j).o(size, key, itemContentType, composable)
                return Unit
            }
        }
    }
}
