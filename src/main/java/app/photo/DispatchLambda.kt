/*
 * One-argument function whose kind chooses among three behaviours over three captured values:
 * handling a camera result, routing a state value to one of three optional callbacks, or
 * delegating a Throwable to CalendarDelegate.d and returning its result. Captures are cast per
 * kind on each call.
 */
package app.photo

import android.net.Uri
import app.actions.MainState
import app.actions.StateHelpers
import app.events2.AnalyticsEvent2
import app.model2.ExceptionUtils
import app.reset.HandlerState
import app.util4.ImageUriList
import com.builttoroam.devicecalendar.CalendarDelegate
import dh.p_2
import kotlin.jvm.internal.H_2

class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0: a false result or a missing URI leaves state untouched; otherwise the
                // event is sent, the photo becomes the only selected image, the selected flag is
                // set and the sheet is hidden.
                if ((value as Boolean)) {
                    val uri = this.first as Uri?
                    if (uri != null) {
                        val event = AnalyticsEvent2.NEW_PHOTO_TAKEN
                        val pageId = (this.third as HandlerState).pageId
                        val state = this.second as MainState
                        ExceptionUtils.sendEvent(state, event, pageId)
                        val images = ImageUriList(listOf(uri.toString()))
                        state.selectedImages.value = images
                        StateHelpers.nonStackScreens
                        state.photoSelected.value = true
                        state.sheetController.hide()
                    }
                }
                return Unit
            }
            1 -> {
                val painterState = value as C4.i
                // Each subtype goes to its own captured callback, skipped when that capture is
                // null; C4.e_2 has no callback.
                when (painterState) {
                    is C4.g_2 -> (this.first as ((C4.g_2) -> Unit)?)?.invoke(painterState)
                    is C4.h_2 -> (this.second as ((C4.h_2) -> Unit)?)?.invoke(painterState)
                    is C4.f_2 -> (this.third as ((C4.f_2) -> Unit)?)?.invoke(painterState)
                    is C4.e_2 -> {}
                }
                return Unit
            }
            else -> return CalendarDelegate.d(
                this.first as CalendarDelegate,
                this.second  as H_2<*>,
                this.third as p_2<*>,
                value as Throwable
            )
        }
    }
}
