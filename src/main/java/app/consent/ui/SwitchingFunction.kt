/*
 * Dispatches a single-argument call to one of many unrelated actions. The branch is chosen by the
 * case number fixed at construction, and each branch casts the stored receiver and the argument to
 * the types it expects. The actions are building a per-request HTTP client, opening the consent
 * customization dialog, jumping to a titled section, routing first-layer buttons, registering and
 * moving focus, applying a toggle, reading a cursor row, turning hardware key presses into text
 * edits, resolving text placeholders, and sending consent and image messages over a web bridge as
 * JSON. No state is shared between branches, and any case number above 20 falls into the
 * button-click branch. Branches with no result return UnitValue.INSTANCE, while the focus and key
 * branches return whether the event was handled.
 */
package app.consent.ui

import actions.ButtonType
import alert.DialogBuilder
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bridge2.AddUploadedImages
import app.bridge2.BridgeMessage
import app.bridge2.DeleteGeneratedImages
import app.bridge2.DeleteUploadedImages
import app.bridge2.ObtainUserConsent
import app.bridge2.SelectUploadedImage
import app.dataprovider.PlatformSupplementaryConsent
import buttons.ButtonHandler
import app.photo.ReceiverDispatcher
import com.raltetia.core.model.placement.CreativeLink
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import common.KeyEventTypes
import app.model2.LazyFactory
import common.ListFactory
import consent.ConsentBanner
import consent.ConsentLayerView
import core.UnitValue
import customize.CustomizeDefaults
import customize.CustomizeView
import customize.DialogHolder
import database.RowReader
import de.brisaren.mobile.app.R
import dialog.DialogParams
import dispatch.RequestDispatcher
import editing.PreparedSelection
import firstlayer.FirstLayerController
import focus.FocusInterop
import focus.FocusMove
import functions.Callback
import functions.ConfigBlock
import graphics.ColorUtils
import host.HostView
import http.HttpClient
import items.TitledSection
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit
import keyinput.KeyEvents
import keyinput.KeyInput
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.o_2
import kotlinx.serialization.json.Json
import links.LinkOpener
import mappers.toBridgeImage
import messages.OutgoingMessage
import messaging.MessageChannel
import models.AdditionalConsent
import models.ImageItem
import app.actions.MainState
import app.actions.StateHelpers
import placeholders.PlaceholderPatterns
import placeholders.PlaceholderResolver
import progress.FlowState
import app.http.RequestParams
import scroll.ScrollRunnable
import sections.KeyCommandApplier
import sections.SectionsAdapter
import sections.SectionsController
import settings.ButtonKind
import settings.StorageInformation
import app.core3.WorkStore
import strings.RegexMatch
import strings.StringUtils
import app.internal.TaskDispatcher
import text.TextRanges
import textfield.KeyEventHandler
import textinput.TextCommit
import textinput.TextFieldValueChange
import themes.ThemedContext
import timeouts.TimeoutChecks
import toggles.ToggleView
import webbridge.WebBridge

// Bound function reference; [case] selects which target is invoked.
class SwitchingFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val case: Int) :
    o_2(arity, flags, owner, receiver, name, signature), ConfigBlock {
    /**
     * Each branch relies on the receiver and p0 having the types it casts them to; a mismatch
     * throws ClassCastException rather than returning a fallback.
     */
    override fun invoke(p0: Any?): Any? = when (case) {
        0 -> {
            val params = p0 as RequestParams?
            val engineConfig = (receiver as HttpEngine).config
            // Each call starts a new builder from the shared prototype client and returns a new
            // client built from it.
            val builder = (HttpEngine.clientPrototype.value as HttpClient).newBuilder()
            builder.dispatcher = RequestDispatcher(6)
            // The engine's configure block runs after the dispatcher is set, so it can replace
            // that dispatcher. It runs before the per-request timeouts, so those override any
            // timeouts it sets.
            engineConfig.configure.invoke(builder)
            // A null params keeps whatever timeouts the prototype and configure block left, and a
            // null individual timeout likewise leaves that one setting alone.
            if (params != null) {
                // Long.MAX_VALUE stands for an infinite timeout, which the client expresses as 0
                params.connectTimeout?.let { timeout ->
                    val millis = timeout.toLong()
                    builder.connectTimeoutMillis = TimeoutChecks.checkDuration(
                        if (millis == Long.MAX_VALUE) 0L else millis,
                        TimeUnit.MILLISECONDS
                    )
                }
                // The read timeout also drives the write timeout: a readTimeout of 5000 gives 5000
                // ms for both, and Long.MAX_VALUE gives 0 for both.
                params.readTimeout?.let { timeout ->
                    val millis = timeout.toLong()
                    builder.readTimeoutMillis = TimeoutChecks.checkDuration(
                        if (millis == Long.MAX_VALUE) 0L else millis,
                        TimeUnit.MILLISECONDS
                    )
                    builder.writeTimeout(if (millis != Long.MAX_VALUE) millis else 0L, TimeUnit.MILLISECONDS)
                }
            }
            HttpClient(builder)
        }
        1 -> { ConsentLayerView.onPageSelected(receiver as ConsentLayerView, (p0 as Number).toInt()); UnitValue.INSTANCE }
        2 -> { LinkOpener.openUrl(receiver as Context, p0 as String); UnitValue.INSTANCE }
        3 -> {
            val customizeSettings = p0 as StorageInformation
            val banner = receiver as ConsentBanner
            val settings = banner.settings
            val dialogHolder = DialogHolder()
            val application = banner.context
            val cbptWithClosure = DialogHolder::class.java
            // The dismiss action is bound to the holder's dismissDialog rather than to a dialog,
            // because the dialog is only created after these actions are built; the holder
            // receives it at the end of this branch.
            val nameProviderReceiverDispatcher = ReceiverDispatcher(0, dialogHolder, cbptWithClosure, "dismissDialog", "dismissDialog()V", 0, 19)
            val customizeSecondLayerActions = WorkStore().apply {
                storageInformation = customizeSettings
                onDismiss = nameProviderReceiverDispatcher
                defaults = LazyFactory.create(CustomizeDefaults.DEFAULT)
                content = LazyFactory.create(TaskDispatcher(this, 11))
            }
            // The customize view is created with its own theme, separate from the dialog theme
            // used just below.
            val alertDialogTheme = ThemedContext(R.style.BaseTheme, application)
            val customizeSecondLayerUi = CustomizeView(alertDialogTheme, settings, customizeSecondLayerActions)
            val fullScreenDialogFragment = DialogBuilder(R.style.DialogBaseTheme, application)
            val alertParams = fullScreenDialogFragment.params as DialogParams
            alertParams.cancelable = true
            alertParams.contentView = customizeSecondLayerUi
            fullScreenDialogFragment.create()
            val dialog = fullScreenDialogFragment.create()
            dialog.show()
            // Width -1 and height -2 are the standard MATCH_PARENT and WRAP_CONTENT values, giving
            // a full-width window whose height fits the content; the window is sized after show().
            dialog.window?.setLayout(-1, -2)
            dialogHolder.dialog = dialog
            UnitValue.INSTANCE
        }
        4 -> {
            val sectionTitle = p0 as String
            val viewModel = receiver as SectionsController
            // Adapters are searched in the map's iteration order, stopping at the first one that
            // holds a TitledSection with an equal title. The result pairs that map entry with the
            // section's index, or is null when no adapter has the title.
            val sectionLocation = viewModel.adapters.entries.firstNotNullOfOrNull { entry ->
                val sectionsAdapter = entry.value as SectionsAdapter
                (sectionsAdapter.items as List<*>).indexOfFirst { section -> (section as? TitledSection)?.title == sectionTitle }
                    .takeIf { it > -1 }
                    ?.let { entry to it }
            }
            // If the title is absent, or the matching adapter has no page index, nothing changes
            // and the branch still returns UnitValue.
            sectionLocation?.let { (entry, sectionLocation2) ->
                val recyclerView = entry.key as RecyclerView
                val sectionsAdapter = entry.value as SectionsAdapter
                (viewModel.pageIndexes[sectionsAdapter] as Int?)?.let { fragmentCP ->
                    viewModel.onPageChange.invoke(fragmentCP)
                    viewModel.onExpand.invoke()
                    // Every expanded position is cleared before the match is added, so exactly one
                    // section stays expanded; for example, expanded {0, 3} with a match at 5
                    // becomes {5}.
                    sectionsAdapter.expanded.removeAll(sectionsAdapter.expanded)
                    sectionsAdapter.expanded.add(sectionLocation2)
                    sectionsAdapter.notifyDataSetChanged()
                    recyclerView.f0((sectionsAdapter.items as List<*>).size - 1)
                    // The scroll to the matched section is posted to the RecyclerView's queue
                    // instead of being run immediately, so it runs after this call has returned
                    // and the data change above has been reported.
                    recyclerView.post(ScrollRunnable(recyclerView, sectionLocation2, 1))
                }
            }
            UnitValue.INSTANCE
        }
        5 -> {
            val button = p0 as ButtonKind
            val banner = (receiver as FirstLayerController).banner
            // Ordinals 0, 1 and 2 map to accept all, deny all and more; any other ButtonKind
            // ordinal does nothing.
            when (button.ordinal) {
                0 -> banner.handleAction(ButtonType.ACCEPT_ALL)
                1 -> banner.handleAction(ButtonType.DENY_ALL)
                2 -> banner.handleAction(ButtonType.MORE)
            }
            UnitValue.INSTANCE
        }
        6 -> {
            UCSecondLayerHeader.c(receiver as UCSecondLayerHeader, p0 as String)
            UnitValue.INSTANCE
        }
        7 -> {
            val handler = p0 as Callback
            val focusModifier = receiver as HostView
            val fdm = focusModifier.focusCallbacks
            // The membership check keeps registration idempotent, so adding the same callback
            // twice leaves a single entry.
            if (!fdm.contains(handler)) {
                fdm.add(handler)
            }
            UnitValue.INSTANCE
        }
        8 -> {
            val dir = (p0 as FocusMove).value
            val focusModifier = receiver as HostView
            var focusTargetFound = false
            // For direction values 7 and 8 no search is made and the branch returns false.
            if (!FocusMove.same(dir, 7) && !FocusMove.same(dir, 8)) {
                // A direction with no Android equivalent throws rather than returning false.
                val direction = (FocusInterop.toAndroidDirection(dir)
                    ?: throw IllegalStateException("Invalid focus direction")).toInt()

                // Search from the bounds of the focused node when known, otherwise from the focused view.
                val focusState = focusModifier.focusedBounds()
                val sourceRect: Rect? = if (focusState == null) null else ColorUtils.toAndroidRect(focusState)

                val focusManager = FocusFinder.getInstance()
                val nextView: View? = if (sourceRect == null) {
                    focusManager.findNextFocus(focusModifier, focusModifier.findFocus(), direction)
                } else {
                    focusManager.findNextFocusFromRect(focusModifier, sourceRect, direction)
                }
                if (nextView != null) {
                    // The result is whether the found view accepted focus; when no candidate view
                    // is found the result is also false.
                    focusTargetFound = FocusInterop.requestFocus(nextView, direction, sourceRect)
                }
            }
            focusTargetFound
        }
        9 -> {
            val checked = p0 as Boolean
            val toggleView = receiver as ToggleView
            // The state is updated before the listener is called, so onToggle observes the new
            // value.
            toggleView.setCurrentState(checked)
            toggleView.onToggle.invoke(checked)
            UnitValue.INSTANCE
        }
        10 -> (receiver as RowReader).readRow(p0 as Cursor)
        11 -> (receiver as RowReader).readRow(p0 as Cursor)
        12 -> {
            val keyEvent = (p0 as KeyInput).nativeEvent
            val handler = receiver as KeyEventHandler
            // Only key-down events (action 0) carrying a non-control Unicode character can produce
            // a commit; every other event goes on to the command lookup.
            val commit: TextCommit?
            if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                val deadKeyCombiner = handler.deadKeyCombiner
                val unicodeChar = keyEvent.unicodeChar
                val codePoint: Int?
                if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                    // Dead key: remember the accent and combine it with the next character
                    deadKeyCombiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    // A dead key yields no text on its own. Because commit stays null, the event
                    // still reaches the command lookup below.
                    codePoint = null
                } else {
                    val pendingDeadChar = deadKeyCombiner.pendingDeadChar
                    if (pendingDeadChar != null) {
                        deadKeyCombiner.pendingDeadChar = null
                        val combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                        // getDeadChar returns 0 when the accent and the character do not combine.
                        // In that case the plain character is inserted and the accent is lost,
                        // since pendingDeadChar was already cleared.
                        codePoint = if (combined == 0) unicodeChar else combined
                    } else {
                        codePoint = unicodeChar
                    }
                }
                commit = if (codePoint != null) {
                    // The code point is appended as a String, which is two UTF-16 chars for code
                    // points above U+FFFF.
                    TextCommit(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
            } else {
                commit = null
            }
            val selectionState = handler.selectionState
            val editable = handler.editable
            var consumed = false
            if (commit != null) {
                // In a non-editable field a typed character is ignored and the event is reported
                // as not consumed.
                if (editable) {
                    handler.applyCommands(ListFactory.single(commit))
                    selectionState.cachedX = null
                    consumed = true
                }
            } else if (KeyEventTypes.isSameType(KeyEvents.typeOf(keyEvent), 2)) {
                // A command value of 0 means the key has no mapping, and the event is not
                // consumed.
                val command = handler.keyMapping.commandFor(keyEvent)
                if (command != 0) {
                    // Commands in the second group change the text and need an editable field
                    val needsEditing = when (command) {
                        in 1..17, in 26..43 -> false
                        in 18..25, in 44..48 -> true
                        else -> throw NullPointerException()
                    }
                    if (!needsEditing || editable) {
                        // The applier receives this flag and can clear it, which lets a command
                        // run while still reporting the event as unconsumed.
                        val canConsume = Ref.BooleanRef()
                        canConsume.element = true
                        val applier = KeyCommandApplier(command, handler, canConsume)
                        val selectionInfo = handler.layoutState.selectionInfo()
                        val value = handler.value
                        val offsetMap = handler.offsetMap
                        // Edits are applied to a PreparedSelection built from the current value
                        // rather than to the value itself, so the outcome can be compared with the
                        // original afterwards.
                        val useCaseSession = PreparedSelection(value, offsetMap, selectionInfo, selectionState)
                        applier.invoke(useCaseSession)
                        val newText = useCaseSession.text
                        // onValueChange fires only when the selection or the text actually
                        // changed, so a command that alters nothing emits no update.
                        if (!TextRanges.same(useCaseSession.selection, value.selection) || newText != value.text) {
                            val result = TextFieldValueChange.copy(value, newText, useCaseSession.selection, 4)
                            handler.onValueChange.invoke(result)
                        }
                        // The session, if present, is marked dirty after any command that was
                        // allowed to run, even one that changed nothing.
                        handler.session?.dirty = true
                        consumed = canConsume.element
                    }
                }
            }
            consumed
        }
        13 -> {
            val outgoingMessage = p0 as OutgoingMessage
            StateHelpers.pushScreen(receiver as MainState, outgoingMessage)
            UnitValue.INSTANCE
        }
        14 -> { (receiver as FlowState).finishedState.value = (p0 as Boolean); UnitValue.INSTANCE }
        15 -> {
            val match = p0 as RegexMatch
            val resolver = receiver as PlaceholderResolver
            val group = match.matcher.group()
            // Two characters are dropped from each end of the match, so a 10-character match keeps
            // its middle 6. Those are split on '|' into alternatives that are tried from left to
            // right.
            val inner = group.substring(2, group.length - 2)
            var resolved: String? = null
            for (part in StringUtils.split(inner, charArrayOf('|'))) {
                // A part that does not match dataPattern is taken literally and ends the search,
                // so a literal alternative acts as the fallback for the parts before it.
                if (PlaceholderPatterns.dataPattern.matches(part)) {
                    if (!PlaceholderPatterns.statePattern.matches(part)) {
                        // Parts that match dataPattern but not statePattern are looked up by their
                        // second segment. A key found in neither offer key set leaves resolved
                        // null, and the next part is tried.
                        val stateKey = PlaceholderResolver.segment(2, part)
                        if (PlaceholderPatterns.currentOfferKeys.contains(stateKey)) {
                            resolved = "%^CURRENT_OFFER^%"
                        } else if (PlaceholderPatterns.totalOfferKeys.contains(stateKey)) {
                            resolved = "%^TOTAL_OFFERS^%"
                        }
                    } else {
                        // The source is the first segment up to its first '.', and it decides
                        // which collection of the offer layout is consulted.
                        val source = StringUtils.substringBeforeChar(PlaceholderResolver.segment(1, part), '.')
                        val offerLayout: OfferLayout? = resolver.offerLayout
                        when (source) {
                            "creativeResponse" -> {
                                // A null offer layout makes the lookup yield null, and a missing
                                // selected response key is looked up as the empty string.
                                val option = offerLayout?.a()?.f()?.get(resolver.selectedResponseKey ?: "") as ResponseOption?
                                val value = if (option != null) {
                                    val fieldName = PlaceholderResolver.key(part)
                                    // The placeholder names a String field of the selected response option
                                    try {
                                        // Only fields declared directly on ResponseOption are
                                        // found; an absent name yields null, and so does a field
                                        // whose type is not String.
                                        val declaredField: Field = ResponseOption::class.java.getDeclaredField(fieldName)
                                        if (declaredField.type == String::class.java) {
                                            declaredField.isAccessible = true
                                            declaredField.get(option) as String?
                                        } else {
                                            null
                                        }
                                    } catch (e: NoSuchFieldException) {
                                        null
                                    }
                                } else {
                                    null
                                }
                                if (value != null) {
                                    resolved = value
                                }
                            }
                            "creativeCopy" -> {
                                val value = offerLayout?.a()?.a()?.get(PlaceholderResolver.key(part)) as String?
                                if (value != null) {
                                    resolved = value
                                }
                            }
                            "creativeLink" -> {
                                val link = offerLayout?.a()?.e()?.get(PlaceholderResolver.key(part)) as CreativeLink?
                                resolved = if (link != null) {
                                    // A found link is turned into an HTML anchor string.
                                    String.format("<a href=\"%s\">%s</a>", link.b(), link.a())
                                } else {
                                    null
                                }
                            }
                        }
                    }
                } else {
                    resolved = part
                }
                // The first part that resolves wins, and later parts are not examined.
                if (resolved != null) {
                    break
                }
            }
            // When every part fails, the call throws with the resolver's source in the message
            // instead of leaving the placeholder as it was.
            resolved ?: throw IllegalArgumentException("Unable to parse " + resolver.source)
        }
        16 -> {
            p0 as List<AdditionalConsent>
            val bridge: MessageChannel = receiver as WebBridge
            // Each consent is reduced to its id and granted flag, and the message is encoded with
            // the BridgeMessage serializer rather than the subtype's, so every bridge branch
            // produces the same JSON format.
            bridge.send(Json.encodeToString(
                BridgeMessage.Companion.serializer(),
                ObtainUserConsent(p0.map { PlatformSupplementaryConsent(it.id, it.granted) })
            ))
            UnitValue.INSTANCE
        }
        17 -> {
            p0 as List<ImageItem>
            val bridge: MessageChannel = receiver as WebBridge
            // Images are converted with toBridgeImage in list order; an empty list still sends a
            // message, containing no images.
            bridge.send(Json.encodeToString(
                BridgeMessage.Companion.serializer(),
                DeleteGeneratedImages(p0.map { it.toBridgeImage() })
            ))
            UnitValue.INSTANCE
        }
        18 -> {
            p0 as List<ImageItem>
            val bridge: MessageChannel = receiver as WebBridge
            bridge.send(Json.encodeToString(
                BridgeMessage.Companion.serializer(),
                AddUploadedImages(p0.map { it.toBridgeImage() })
            ))
            UnitValue.INSTANCE
        }
        19 -> {
            p0 as List<ImageItem>
            val bridge: MessageChannel = receiver as WebBridge
            bridge.send(Json.encodeToString(
                BridgeMessage.Companion.serializer(),
                DeleteUploadedImages(p0.map { it.toBridgeImage() })
            ))
            UnitValue.INSTANCE
        }
        20 -> {
            p0 as ImageItem
            val bridge: MessageChannel = receiver as WebBridge
            bridge.send(Json.encodeToString(
                BridgeMessage.Companion.serializer(),
                SelectUploadedImage(p0.toBridgeImage())
            ))
            UnitValue.INSTANCE
        }
        // Case 21, and every case number above it, passes the button kind to the handler's click
        // method.
        21 -> { (receiver as ButtonHandler).onButtonClick(p0 as ButtonKind); UnitValue.INSTANCE }
        else -> { (receiver as ButtonHandler).onButtonClick(p0 as ButtonKind); UnitValue.INSTANCE }
    }
}
