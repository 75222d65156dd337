/*
 * Bundles four untyped captured values and a kind selector into one no-argument function whose
 * invoke casts the captures by kind and runs one of four deferred actions: camera opening with
 * analytics, an enabled check, sharing the current target image, or launching deletion of a
 * generated operation. Each kind expects its captures in fixed positions, so a value in the wrong
 * slot fails with ClassCastException only when invoked.
 */
package app.photo

import android.net.Uri
import app.actions.MainState
import app.events2.AnalyticsEvent2
import operation.model.GeneratedOperationUIModel
import app.imaging.ShareManager
import app.model2.ExceptionUtils
import app.photos.deleteGeneratedOperation
import app.product.ProductItem
import app.reset.HandlerState
import app.settings.TryOnSettings
import app.settings.extended.ExtendedSettings
import app.share.StateValue
import app.sync.SyncStore
import app.target.TargetState
import app.theme.AppTheme
import app.util4.SyncDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeferredActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0 returns null instead of Unit when no URI was captured; otherwise the
                // analytics event is sent before the URI is passed to the fourth capture.
                val uri = this.first as Uri?
                return if (uri != null) {
                    val event = AnalyticsEvent2.CAMERA_OPENED
                    val pageId = (this.third as HandlerState).pageId
                    val state = this.second as MainState
                    ExceptionUtils.sendEvent(state, event, pageId)
                    (fourth as c.h_2<Uri, *>).a(uri)
                    Unit
                } else {
                    null
                }
            }
            1 -> {
                val document = first as SyncDocument
                // Kind 1 is true only when the document is not loading, the fourth capture holds
                // true, and either the second capture's value is non-null or the settings are
                // ExtendedSettings with an extraAction; e.g. not loading, flag true, value null,
                // extraAction set gives true.
                val stateSet = if ((second as W.X_2<*>).value != null) 1 else 0
                val settings = third as TryOnSettings
                val extraSet = if (settings is ExtendedSettings && settings.extraAction != null) 1 else 0
                return !document.isLoading && (fourth as W.T0_2<*>).value as Boolean && (stateSet != 0 || extraSet != 0)
            }
            2 -> {
                val target = first as TargetState
                // Kind 2 turns the optional image URL into a list of zero or one element; text,
                // pageId and imageUrl all come from the target's current state value.
                val imageUrl: String? = (target.state.value as StateValue).imageUrl
                val list = if (imageUrl != null) listOf(imageUrl) else emptyList()
                val state = target.state
                val text: String? = (state.value as StateValue).text
                val productId = ((second as MainState).activeProduct.value as ProductItem).id
                val pageId = (state.value as StateValue).pageId
                val theme = third as AppTheme
                (fourth as ShareManager).share(text, pageId, productId, list, theme.watermark)
                return Unit
            }
            else -> {
                val state = second as MainState
                val store = third as SyncStore
                val operation = fourth as GeneratedOperationUIModel
                (first as CoroutineScope).launch {
                    deleteGeneratedOperation(state, store, operation)
                }
                return Unit
            }
        }
    }
}
