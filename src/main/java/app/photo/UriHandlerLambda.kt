/*
 * One-argument function whose kind picks among six behaviours over two captured values: a gallery
 * pick, a suspending handler launch, lifecycle handler registration, a file part added to a form,
 * a gradient background, or a document id comparison. The secondary constructor fixes kind 2 with
 * state first and owner second, the order that branch reads them.
 */
package app.photo

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import app.actions.LifecycleHandler
import app.actions.MainState
import app.actions.StateHelpers
import app.button.ButtonStyle
import app.button.ButtonTheme
import app.button.GradientButtonStyle
import app.effects.DisposeResult
import app.events2.AnalyticsEvent2
import app.model2.ExceptionUtils
import app.reset.HandlerState
import app.util4.ImageUriList
import app.util4.SyncDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UriHandlerLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    constructor(owner: LifecycleOwner, state: MainState) : this(2, state, owner)

    override fun invoke(value: Any?): Any? {
        val unit = Unit
        when (this.kind) {
            0 -> {
                // Kind 0 matches the camera handling in DispatchLambda: a null URI does nothing;
                // otherwise the event is sent, the URI becomes the only selected image, the flag
                // is set and the sheet is hidden.
                val uri = value as Uri?

                if (uri != null) {
                    val event = AnalyticsEvent2.GALLERY_PHOTO_SELECTED
                    val pageId = (this.second as HandlerState).pageId
                    val state = this.first as MainState
                    ExceptionUtils.sendEvent(state, event, pageId)
                    val images = ImageUriList(listOf(uri.toString()))
                    state.selectedImages.value = images
                    StateHelpers.nonStackScreens
                    state.photoSelected.value = true
                    state.sheetController.hide()
                }

                return unit
            }
            1 -> {
                val offset = value as o0.b_2
                val handler = second as suspend (o0.b_2) -> Unit
                (first as CoroutineScope).launch {
                    handler(offset)
                }
                return unit
            }
            2 -> {
                val handler : LifecycleHandler =
                    LifecycleHandler(this.first as MainState, 0)
                val owner = second as LifecycleOwner
                owner.lifecycle.addObserver(handler)
                return DisposeResult(1,owner,handler)
            }
            3 -> {
                val form = value as Hh.a_2
                val contentTypeHeader = Lh.p_2.a
                val headers = Lh.q()
                val headerNames = Lh.u_2.a
                val fileName = second as String
                // Content-Type is "image/" plus a value computed from the file name with '.' and
                // an empty default; the bytes are then added with these headers as one new form
                // part.
                headers.p("Content-Type", "image/" + Ui.n_2.c1('.', fileName, ""))
                headers.p("Content-Disposition", "filename=\"" + fileName + "\"")
                val builtHeaders : Lh.r_2 = headers.B()
                val bytes = first as ByteArray

                form.a.add(Hh.f_2(bytes,builtHeaders))
                return unit
            }
            4 -> {
                var modifier = value as i0.o_2

                // Kind 4 returns the input modifier unchanged unless the style is a
                // GradientButtonStyle with a non-null brush and the background call returns
                // non-null.
                val gradientStyle = (this.first as ButtonStyle) as? GradientButtonStyle
                if (gradientStyle != null) {
                    val brush : p0.s_2? = gradientStyle.gradientBackground
                    if (brush != null) {
                        val background = androidx.compose.foundation.a_2.a(modifier, brush, (this.second as ButtonTheme).shape)
                        if (background != null) {
                            modifier = background;
                        }
                    }
                }
                return modifier
            }
            else -> {
                val document = value as SyncDocument
                // Any kind above 4 returns true when the two captured documents share an id.
                return (this.first  as SyncDocument).id ==
                    (this.second as SyncDocument).id
            }
        }

    }
}
