package consent2

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.n_2
import attach.WindowAttachCallbacks
import buttons.ButtonHolder
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import core.UnitValue
import de.brisaren.mobile.app.R
import entries.RowEntry
import app.viewmodel.DismissEvent
import app.viewmodel.ResponseButtonSelected
import app.viewmodel.Strings
import app.viewmodel.UrlEvent
import focus.FocusTarget
import folders.FolderRef
import fonts.FontFamily
import functions.Action2
import functions.ConfigBlock
import holders.WindowHolder
import items.ItemEvent
import java.io.File
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import layouts.LinkContainer
import links.LinkHandler
import links.ShareRequest
import listeners.ListenerEvent
import listeners.ListenerHolder
import app.consent.mediation.ConsentController
import mediation.ConsentMediation
import app.ui.model.ResponseButtonUiModel
import app.ui.model.ResponseOptionUiModel
import app.ui.model.StaticLinkUiModel
import monitoring.AttributesEvent
import monitoring.ContextUpdate
import monitoring.RumMonitor
import tryon.permission.PermissionState
import popup.PopupLayoutListener
import presentation.EntryModel
import readers.ValueReader
import app.banner.ReadyCallback
import registrations.ListenerRef
import registrations.ListenerRegistration
import registries.FunctionRegistry
import requests.ConsentRequest
import requests.ConsentRequester
import results.ResultConsumer
import rotation.Rotation
import app.state.CaptureLambda
import sessions.SessionException
import sessions.SessionFailure
import settings.Settings
import store.ConsentStore
import strings.StringExtensions
import themes.ThemedContext
import tracking.RumContext
import wrappers.FunctionWrapper

/**
 * Each kind casts first and second to fixed types, so building an instance with a kind and
 * mismatched arguments fails with ClassCastException only when invoke() runs. Kinds 9, 17, 18 and
 * 19 return a computed value, and any kind outside 0 to 28 builds a view; the rest return
 * UnitValue.
 */
class DispatchLambda(
    // selects which captured action invoke() runs
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Action2<Any?> {

    /**
     * The flag is never read; this constructor always selects kind 26.
     */
    constructor(consentRequester: ConsentRequester, consentRequest: ConsentRequest, flag: Boolean) :
            this(26, consentRequester, consentRequest)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val saver = first as ConsentSaver
                saver.dispatcher.dispatch(SaveConsentsCall(saver, second as SaveConsentsData, null))
                return UnitValue.INSTANCE
            }
            1 -> {
                val request = first as ShareRequest
                val resolvedUri: Uri? = request.resolvedUri
                val uri: Uri? = request.uri
                // The callback runs only when at least one of the two URIs is non-null; otherwise
                // the click is ignored.
                if ((resolvedUri ?: uri) != null) {
                    val callback = (second as LinkHandler).callbacks.onLinkClick
                    if (callback != null) {
                        (callback as ConfigBlock<Any?, Any?>).invoke(uri.toString())
                    }
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                (first as Action2<Any?>).invoke()
                val event = DismissEvent.INSTANCE
                (second as ConfigBlock<Any?, Any?>).invoke(event)
                return UnitValue.INSTANCE
            }
            3 -> {
                val button = first as ResponseButtonUiModel
                val option: ResponseOptionUiModel? = button.option
                // A button without an option produces no event.
                if (option != null) {
                    val event = ResponseButtonSelected(option, button.position, false)
                    (second as ConfigBlock<Any?, Any?>).invoke(event)
                }
                return UnitValue.INSTANCE
            }
            4 -> {
                val link = second as StaticLinkUiModel
                val event = UrlEvent(link.url, link.label)
                (first as ConfigBlock<Any?, Any?>).invoke(event)
                return UnitValue.INSTANCE
            }
            5 -> {
                (first as CaptureLambda).invoke(second as List<Any?>)
                return UnitValue.INSTANCE
            }
            6 -> {
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Animating to start")
                }
                val holder = first as n_2
                // holder.q_2 must be set by now; a null value throws here.
                holder.f.d(holder.q_2!!, androidx.fragment.app.m_2(holder, second as ViewGroup))
                return UnitValue.INSTANCE
            }
            7 -> {
                val monitor = first as RumMonitor
                // copy of the current context; 32135 is the default-argument mask
                val rumContext = RumContext.copyWith(
                    monitor.currentContext(), null, false, null, null, null, null, 0, 0, 1, null, null, 0L, 0L,
                    32135
                )
                val update = ContextUpdate(monitor, rumContext, 0)
                monitor.core.update(update, "rum")
                // Global attributes are merged after the context update has been queued for the
                // "rum" feature.
                monitor.globalAttributes.putAll((second as AttributesEvent).attributes)
                return UnitValue.INSTANCE
            }
            8 -> {
                ((first as WindowHolder).callbacks as WindowAttachCallbacks).dispatch(second as ResultConsumer)
                return UnitValue.INSTANCE
            }
            9 -> {
                return Strings.concat(
                    StringBuilder("tag \"").append(first as String).append("\" was modified to \""),
                    second as String,
                    "\" to match our constraints."
                )
            }
            10 -> {
                val materialAutoCompleteTextView = first as MaterialAutoCompleteTextView
                // The relayout is requested only while the popup is open, and the listener is then
                // removed, so this handler fires once.
                if (materialAutoCompleteTextView.isPopupShowing) {
                    materialAutoCompleteTextView.requestLayout()
                }
                materialAutoCompleteTextView.viewTreeObserver.removeOnGlobalLayoutListener(second as PopupLayoutListener)
                return UnitValue.INSTANCE
            }
            11 -> {
                val trimmed = StringExtensions.trim(second as String).toString()
                (first as ConfigBlock<Any?, Any?>).invoke(trimmed)
                return UnitValue.INSTANCE
            }
            12 -> {
                (first as ConfigBlock<Any?, Any?>).invoke(second as ItemEvent)
                return UnitValue.INSTANCE
            }
            13 -> {
                (first as ListenerHolder).onEvent.invoke(second as ListenerEvent)
                return UnitValue.INSTANCE
            }
            14 -> {
                val text = (second as ItemSource).text
                (first as ConfigBlock<Any?, Any?>).invoke(text)
                return UnitValue.INSTANCE
            }
            15 -> {
                val properties = (second as FocusTarget).focusProperties()
                (first as Ref.ObjectRef<Any?>).element = properties
                return UnitValue.INSTANCE
            }
            16 -> {
                val listenerOwner = (first as ListenerRegistration).owner
                val listenerRef = second as ListenerRef
                synchronized(listenerOwner.lock) {
                    // stop() runs only when this call removed the ref and left the set empty, so
                    // removing an already removed ref never stops the owner twice. Holding the
                    // lock keeps another add or remove from landing between remove and isEmpty.
                    if ((listenerOwner.listeners as LinkedHashSet<ListenerRef>).remove(listenerRef) &&
                        (listenerOwner.listeners as LinkedHashSet<ListenerRef>).isEmpty()
                    ) {
                        listenerOwner.stop()
                    }
                }
                return UnitValue.INSTANCE
            }
            17 -> {
                return "Unexpected consent migration from " + (first as PermissionState) + " to " + (second as PermissionState)
            }
            18 -> {
                // Locale.US keeps the message format the same on every device locale.
                val strFormat = String.format(
                    Locale.US,
                    "The file provided (%s) doesn't belong to the current folder (%s)",
                    (first as File).path, (second as FolderRef).folder.path
                )
                return strFormat
            }
            19 -> {
                // The nested shape is kept: every row maps to a row of models built with the same
                // Settings, and an empty row gives an empty row.
                val rows = first as List<List<RowEntry>>
                return rows.map { row ->
                    row.map { entry -> EntryModel.from(entry, second as Settings) }
                }
            }
            20 -> {
                // The warning is logged only when components already exist, meaning a repeat call;
                // initialize runs either way.
                ConsentMediation.componentsOrNull()?.logger()
                    ?.warning("Initialize is being invoked more than once, make sure this is the intended behaviour.", null)
                ConsentMediation.initialize(first as UsercentricsOptions, second as Context)
                return UnitValue.INSTANCE
            }
            21 -> {
                // The exception carries an empty message; the original throwable is kept as its
                // cause.
                val failure = SessionFailure(SessionException("", second as Throwable))
                (first as ConfigBlock<Any?, Any?>).invoke(failure)
                return UnitValue.INSTANCE
            }
            22 -> {
                val controller = first as ConsentController
                controller.application.getLogger().debug("Clear User Session finished with success", null)
                val readyStatus: UsercentricsReadyStatus = controller.readyStatus()
                (second as ReadyCallback).invoke(readyStatus)
                return UnitValue.INSTANCE
            }
            23 -> {
                (first as ConfigBlock<Any?, Any?>).invoke(second as TCFData)
                return UnitValue.INSTANCE
            }
            24 -> {
                val registry = (first as ButtonHolder).registry as FunctionRegistry
                // The handler is wrapped as wrapper kind 10 before registration.
                val wrapper = FunctionWrapper(10, second as ConfigBlock<Any?, Any?>)
                registry.register(wrapper)
                return UnitValue.INSTANCE
            }
            25 -> {
                (first as Channel<Any?>).trySend(second)
                return UnitValue.INSTANCE
            }
            26 -> {
                val consentRequest = second as ConsentRequest
                (first as ConsentRequester).request(consentRequest)
                return UnitValue.INSTANCE
            }
            27 -> {
                val key = Rotation.KEY
                val selection = ValueReader.read(second as FontFamily, key)
                (first as Ref.ObjectRef<Any?>).element = selection
                return UnitValue.INSTANCE
            }
            28 -> {
                (first as ConsentStore).finish(second as ConsentRequest, false)
                return UnitValue.INSTANCE
            }
            else -> {
                val nestedScrollView = NestedScrollView(first as ThemedContext, null)
                nestedScrollView.id = R.id.ucBannerFirstLayerScrollContainer
                val linkContainer = second as LinkContainer
                linkContainer.orientation = 1
                // Fill-viewport stretches the content to at least the scroll container's height.
                nestedScrollView.isFillViewport = true
                return nestedScrollView
            }
        }
    }
}
