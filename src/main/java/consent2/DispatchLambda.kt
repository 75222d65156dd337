/*
 * DispatchLambda packs many small zero-argument actions into one Function0 type: kind picks a
 * branch in invoke(), which casts first and second to that branch's types. Each branch either
 * performs a side effect or builds and returns a value. The side effects include dispatching a
 * consent save, forwarding events or text to callbacks, unregistering a listener and initializing
 * the consent SDK. The built values are message strings, a mapped nested list and a scroll view.
 * An instance keeps no state beyond its three fields, so calling invoke() again repeats the same
 * action with the same arguments. The private extension call looks up a no-argument method by name
 * through reflection; kind 6 relies on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package consent2

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.ui.focus.FocusTargetNode
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransitionImpl
import app.init.WindowAttachCallbacks
import app.result.ResultConsumer
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import de.brisaren.mobile.app.R
import app.viewmodel.DismissEvent
import app.viewmodel.ResponseButtonSelected
import app.viewmodel.Strings
import app.viewmodel.UrlEvent
import viewmodel.LinkTarget
import java.io.File
import java.util.LinkedHashSet
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import consentsdk.ConsentController
import provider.ConsentSdkProvider
import app.ui.model.ResponseButtonUiModel
import app.ui.model.ResponseOptionUiModel
import app.ui.model.StaticLinkUiModel
import tryon.permission.PermissionState
import app.banner.ReadyCallback
import resterrors.SessionException
import sessions.SessionFailure
import unplaced.AttributesEvent
import unplaced.ButtonHolder
import unplaced.ConsentRequest
import unplaced.ConsentRequester
import unplaced.ConsentSaver
import unplaced.ConsentStore
import unplaced.ContextUpdate
import unplaced.EntryModel
import unplaced.FolderRef
import unplaced.FontFamily
import unplaced.FunctionRegistry
import unplaced.FunctionWrapper
import unplaced.ItemEvent
import unplaced.ItemSource
import unplaced.LinkContainer
import unplaced.LinkHandler
import unplaced.ListenerEvent
import unplaced.ListenerHolder
import unplaced.ListenerRef
import unplaced.ListenerRegistration
import unplaced.Rotation
import unplaced.RowEntry
import unplaced.RumContext
import unplaced.RumMonitor
import unplaced.SaveConsentsCall
import unplaced.Settings
import unplaced.ShareRequest
import unplaced.ThemedContext
import unplaced.ValueReader
import unplaced.WindowHolder

/**
 * Each kind casts first and second to fixed types, so building an instance with a kind and
 * mismatched arguments fails with ClassCastException only when invoke() runs. Kinds 9, 17, 18 and
 * 19 return a computed value, and any kind outside 0 to 28 builds a view; the rest return
 * Unit.
 */
class DispatchLambda(
    // selects which captured action invoke() runs
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * flag is never read, so every instance built this way is kind 26 and invoke() forwards the
     * request to consentRequester.request.
     */
    constructor(consentRequester: ConsentRequester, consentRequest: ConsentRequest, flag: Boolean) :
            this(26, consentRequester, consentRequest)

    /**
     * Every branch returns on its own, so exactly one action runs per call and nothing falls
     * through to the next kind.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val saver = first as ConsentSaver
                // The save is not done here: saver and data are wrapped, with a null third
                // argument, in a SaveConsentsCall handed to the saver's dispatcher.
                saver.dispatcher.dispatch(SaveConsentsCall(saver, second as SaveConsentsData, null))
                return Unit
            }
            1 -> {
                val request = first as ShareRequest
                val resolvedUri: Uri? = request.resolvedUri
                val uri: Uri? = request.uri
                // resolvedUri wins over uri; for example, with resolvedUri null and uri set, uri's
                // string is passed on, and with both null nothing is sent.
                if ((resolvedUri ?: uri) != null) {
                    // onLinkClick is optional, and a null callback simply drops the click.
                    val callback = (second as LinkHandler).callbacks.onLinkClick
                    if (callback != null) {
                        (callback as Function1<Any?, Any?>).invoke((resolvedUri ?: uri).toString())
                    }
                }
                return Unit
            }
            2 -> {
                (first as Function0<Any?>).invoke()
                // first runs before DismissEvent goes to second, so the dismissal handler sees
                // whatever first changed.
                val event = DismissEvent
                (second as Function1<Any?, Any?>).invoke(event)
                return Unit
            }
            3 -> {
                val button = first as ResponseButtonUiModel
                val option: ResponseOptionUiModel? = button.responseOption
                // A button with no response option sends no event at all.
                if (option != null) {
                    // The link target goes as the position of the button's open target
                    // (Internally, Externally), counted from 1 as LinkTarget is read.
                    val event = ResponseButtonSelected(option, button.openTarget.ordinal + 1, false)
                    (second as Function1<Any?, Any?>).invoke(event)
                }
                return Unit
            }
            4 -> {
                val link = second as StaticLinkUiModel
                // The open target (Internally, Externally) is LinkTarget's entry at the same position.
                val event = UrlEvent(link.src, LinkTarget.entries[link.openTarget.ordinal])
                (first as Function1<Any?, Any?>).invoke(event)
                return Unit
            }
            5 -> {
                (first as Function1<Any?, Any?>).invoke(second as List<Any?>)
                return Unit
            }
            6 -> {
                // The message is logged only when the FragmentManager tag is enabled at verbose
                // level, which is 2.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Animating to start")
                }
                // The holder is fragment's DefaultSpecialEffectsController.TransitionEffect and the
                // runnable its onStart lambda, both private in the served library: reached by name.
                val holder = first!!
                // holder's controller must be set by now; a null value throws here.
                (holder.call("getTransitionImpl") as FragmentTransitionImpl).animateToStart(holder.call("getController")!!, Runnable { holder.javaClass.getDeclaredMethod("onStart\$lambda\$3\$0\$1", holder.javaClass, ViewGroup::class.java).apply { isAccessible = true }.invoke(null, holder, second as ViewGroup) })
                return Unit
            }
            7 -> {
                val monitor = first as RumMonitor
                // copy of the current context; 32135 is the default-argument mask
                val rumContext = RumContext.copyWith(
                    monitor.currentContext(), null, false, null, null, null, null, 0, 0, 1, null, null, 0L, 0L,
                    32135
                )
                val update = ContextUpdate(monitor, rumContext, 0)
                // The copied context is pushed to the core under the "rum" key before the event's
                // attributes are merged into the global attributes.
                monitor.core.update(update, "rum")
                monitor.globalAttributes.putAll((second as AttributesEvent).attributes)
                return Unit
            }
            8 -> {
                ((first as WindowHolder).callbacks as WindowAttachCallbacks).attachListener(second as ResultConsumer)
                return Unit
            }
            9 -> {
                // The builder already holds the opening text and the old tag; the new tag and the
                // closing text are passed alongside it.
                return Strings.withSuffix(
                    StringBuilder("tag \"").append(first as String).append("\" was modified to \""),
                    second as String,
                    "\" to match our constraints."
                )
            }
            10 -> {
                val materialAutoCompleteTextView = first as MaterialAutoCompleteTextView
                // The popup is laid out again only while it is showing.
                if (materialAutoCompleteTextView.isPopupShowing) {
                    materialAutoCompleteTextView.requestLayout()
                }
                // Removing the listener right away makes this a one-shot global layout callback
                // whenever second is the listener that triggered it.
                materialAutoCompleteTextView.viewTreeObserver.removeOnGlobalLayoutListener(second as ViewTreeObserver.OnGlobalLayoutListener)
                return Unit
            }
            11 -> {
                // Only leading and trailing whitespace is removed, so "  ab " is sent as "ab", and
                // text made only of blanks is sent as an empty string.
                val trimmed = (second as String).trim().toString()
                (first as Function1<Any?, Any?>).invoke(trimmed)
                return Unit
            }
            12 -> {
                (first as Function1<Any?, Any?>).invoke(second as ItemEvent)
                return Unit
            }
            13 -> {
                (first as ListenerHolder).onEvent.invoke(second as ListenerEvent)
                return Unit
            }
            14 -> {
                val text = (second as ItemSource).text
                (first as Function1<Any?, Any?>).invoke(text)
                return Unit
            }
            15 -> {
                val properties = (second as FocusTargetNode).fetchFocusProperties()
                (first as Ref.ObjectRef<Any?>).element = properties
                return Unit
            }
            16 -> {
                val listenerOwner = (first as ListenerRegistration).owner
                val listenerRef = second as ListenerRef
                // Taking the owner's lock keeps the removal and the emptiness check atomic against
                // concurrent registrations.
                synchronized(listenerOwner.lock) {
                    // stop() runs only when this removal actually emptied the set; removing a ref
                    // that is already gone returns false, so stop is never triggered twice.
                    if ((listenerOwner.listeners as LinkedHashSet<ListenerRef>).remove(listenerRef) &&
                        (listenerOwner.listeners as LinkedHashSet<ListenerRef>).isEmpty()
                    ) {
                        listenerOwner.stop()
                    }
                }
                return Unit
            }
            17 -> {
                // Both states are rendered through their own toString.
                return "Unexpected consent migration from " + (first as PermissionState) + " to " + (second as PermissionState)
            }
            18 -> {
                // Locale.US fixes the formatting so the message does not vary with the device
                // locale.
                val strFormat = String.format(
                    Locale.US,
                    "The file provided (%s) doesn't belong to the current folder (%s)",
                    (first as File).path, (second as FolderRef).folder.path
                )
                return strFormat
            }
            19 -> {
                val rows = first as List<List<RowEntry>>
                // The nested shape is kept row for row, an empty row stays an empty list, and
                // every entry is converted with the same Settings.
                return rows.map { row ->
                    row.map { entry -> EntryModel.from(entry, second as Settings) }
                }
            }
            20 -> {
                // The warning appears only when components already exist from an earlier
                // initialization; initialization still proceeds either way.
                ConsentSdkProvider.componentsOrNull()?.logger()
                    ?.warning("Initialize is being invoked more than once, make sure this is the intended behaviour.", null)
                ConsentSdkProvider.initialize(first as UsercentricsOptions, second as Context)
                return Unit
            }
            21 -> {
                // The throwable becomes the cause of a SessionException with an empty message, and
                // that exception is wrapped in a SessionFailure.
                val failure = SessionFailure(SessionException("", second as Throwable))
                (first as Function1<Any?, Any?>).invoke(failure)
                return Unit
            }
            22 -> {
                val controller = first as ConsentController
                controller.application.getLogger().debug("Clear User Session finished with success", null)
                // The ready status is read when this runs, after the session clear has finished,
                // and is then handed to the callback.
                val readyStatus: UsercentricsReadyStatus = controller.readyStatus()
                (second as ReadyCallback).invoke(readyStatus)
                return Unit
            }
            23 -> {
                (first as Function1<Any?, Any?>).invoke(second as TCFData)
                return Unit
            }
            24 -> {
                // The callback is wrapped together with the fixed value 10 and registered on the
                // holder's registry.
                val registry = (first as ButtonHolder).registry as FunctionRegistry
                val wrapper = FunctionWrapper(10, second as Function1<Any?, Any?>)
                registry.register(wrapper)
                return Unit
            }
            25 -> {
                (first as Channel<Any?>).trySend(second)
                return Unit
            }
            26 -> {
                val consentRequest = second as ConsentRequest
                (first as ConsentRequester).request(consentRequest)
                return Unit
            }
            27 -> {
                val key = Rotation.KEY
                // The value stored under Rotation.KEY is read from the FontFamily and handed back
                // to the caller through the shared ref.
                val selection = ValueReader.read(second as FontFamily, key)
                (first as Ref.ObjectRef<Any?>).element = selection
                return Unit
            }
            28 -> {
                (first as ConsentStore).finish(second as ConsentRequest, false)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 28 builds the first-layer banner's scroll container,
                // themed from first.
                val nestedScrollView = NestedScrollView(first as ThemedContext, null)
                nestedScrollView.id = R.id.ucBannerFirstLayerScrollContainer
                val linkContainer = second as LinkContainer
                linkContainer.orientation = 1
                // Fill viewport stretches the scroll content to at least the visible height, so
                // short content is not left collapsed.
                nestedScrollView.isFillViewport = true
                return nestedScrollView
            }
        }
    }
}

/**
 * Runs the no-argument method with that name on the receiver and returns its result, so a missing
 * method throws NoSuchMethodException.
 */
private fun Any.call(name: String): Any? = javaClass.getMethod(name).apply { isAccessible = true }.invoke(this)
