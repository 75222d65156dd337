/*
 * Turns a set of captured objects into one single-argument function whose behaviour depends on the
 * integer kind given at construction. Each kind reads receiver, context and callback as whatever
 * types that branch needs and casts the incoming value the same way. So every call site must pair
 * a kind with matching captured objects, or the first cast throws ClassCastException. Branches
 * cover drawing and placement, text field and link handling, focus and drag-and-drop traversal,
 * consent banner launch and session restore, saveable registration, scroll dispatch and file
 * writing. Each returns Unit, a disposable handle, a traversal result, a Boolean or a computed
 * value, depending on the branch.
 */
package app.consent.ui

import android.content.Context
import android.view.DragEvent

import androidx.lifecycle.w_2

import banner.ConsentTarget
import banner.ConsentUi
import banner.PopupStyle
import banners.BannerLayout
import channels.ByteReader
import codec.JsonCodec
import app.util5.CollectionUtils
import composable.ScreenContentWrapper
import app.onboarding.ComposeUtils
import consent.ConsentLayer
import app.consent.CookieConfig
import app.dispatch.ContinuationDispatcher
import dragdrop.DropNode
import drawing.FillStyle
import drawing.PaintScope
import editing.ListHelper
import effects.Disposer
import entries.CacheEntry
import app.error.CodedException
import events.EntryBuffer
import focus.FocusTarget
import app.core3.FontCacheStore
import geometry.OffsetHelper
import graphics.ColorValue
import graphics.LayerProperties
import graphics.ShadowSpec
import graphics.Tint
import guards.LayerMerger
import hittest.HitTest
import http.RestResponse
import images.SourceImageDao
import input.InputSession
import input.OffsetTranslator
import input.TextFieldValueChange
import ui.conversations.ListItemLambda
import launch.LaunchAction
import layout.CheckNodeParams
import layout.FieldPadding
import layout.OffsetNodeParams
import layout.ToggleNodeParams
import lazy.LazyListImpl
import lazy.LazyScope
import links.EmailLink
import links.PhoneLink
import links.PlainLink
import links.UrlLink
import app.mapping.IndexedListMapper
import motion.AnimatedValue
import motion.ScopeProvider
import paging.NavigationArgs
import navargs.NavigationEvent
import navigation.Registrar
import app.http.RequestBuilder
import nodes.NodeLookup
import nodes.TraversalNode
import nodes.TraversalResult
import observers.Observer
import overflow.OverflowModes
import placement.Canvas2
import placement.LayoutPainter
import placement.MeasureContext
import platform.DragAndDropOwner
import platform.DragAndDropState
import app.consent.mediation.ConsentContext
import app.consent.mediation.ConsentController
import presentation.FullLayout
import presentation.PopupLayout
import presentation.PopupPosition
import presentation.SheetLayout
import registry.Registry
import repository.ConsentMapper
import repository.ConsentRepository
import request.RequestData
import saveable.Disposable2
import saveable.KeyRegistry
import saveable.KeyedEntry
import scroll.ScrollAxis
import scroll.ScrollDelta
import scroll.ScrollLogic
import scroll.ScrollNode
import scrolling.ScrollConfig
import scrolling.SubcomposeItem
import scrolling.SubcomposeResult
import sessions.SessionException
import shapes.Rects
import app.bridge.ActionScope
import app.bridge.ApiRequest
import shared.ConsentAction
import shared.LinkInteraction
import app.bridge.SelectionState
import shared.ValueChangeHandler
import sizing.SizeUtils
import state.MutableSlot
import state.ReadableCell
import storage.SerializerHolder
import style.Decoration
import style.UnspecifiedForeground
import subscriptions.Subscription
import text.AnnotatedItem
import text.AnnotatedText
import text.LinkItem
import text.ParagraphGroup
import text.SpanAttributes
import text.TextLayoutInput
import text.TextRangeValue
import transitions.EnterTransitions
import transitions.ExitTransitions
import transitions.FadeSpec
import transitions.TransitionPhase
import uiholders.UiHolder
import uiholders.UiHolderRef
import uiholders.UiState
import units.ScreenDensity
import app.density.SizeValue
import app.support.AppUtils

import com.usercentrics.sdk.domain.api.http.HttpErrorResponse
import com.usercentrics.sdk.v2.consent.data.ConsentsDataDto

import java.io.FileWriter
import java.io.Writer
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.nio.ByteBuffer

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * One-argument lambda shared by several call sites; [kind] selects which captured behaviour runs.
 */
class DispatchLambda2(
    val receiver: Any?,
    val context: Any?,
    val callback: Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fills the slots for kind 9: the layer is the receiver, the result function goes in context
     * and the target in callback, which is the order the kind 9 branch casts them in.
     */
    constructor(layer: ConsentLayer, onResult: (Any?) -> Any?, target: ConsentTarget) : this(
        receiver = layer,
        context = onResult,
        callback = target,
        kind = 9,
    )

    /**
     * Fills the slots for kind 18, so the focus search branch can compare each visited target
     * against the starting one and against the owner's field.
     */
    constructor(focusTarget: FocusTarget, owner: androidx.compose.ui.focus.b_2, onFound: (Any?) -> Any?) : this(
        receiver = focusTarget,
        context = owner,
        callback = onFound,
        kind = 18,
    )

    /**
     * Fills the slots for kind 20; a null style is allowed here because that branch derives one
     * from the layout position when none is given.
     */
    constructor(controller: ConsentController, style: PopupStyle?, onResult: (Any?) -> Any?) : this(
        receiver = controller,
        context = style,
        callback = onResult,
        kind = 20,
    )

    /**
     * Every branch assumes the captured slots hold the exact types it casts to; a kind above 26 or
     * below 0 falls through to the file-writing branch instead of failing.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val buffer = value as ByteBuffer
            // The byte count is written to the shared IntRef only after a successful read, so a
            // failed read leaves the earlier count in place.
            val read = try {
                (context as ByteReader).read(buffer)
            } catch (error: Throwable) {
                // Only socket timeouts are turned into a request-specific exception using the
                // captured request data; every other error is rethrown unchanged.
                throw if (error is SocketTimeoutException) {
                    RequestBuilder.mapTimeout(callback as RequestData, error)
                } else {
                    error
                }
            }
            (receiver as Ref.IntRef).element = read
            Unit
        }
        1 -> {
            val painter = value as LayoutPainter
            val params = receiver as ToggleNodeParams
            // Kind 1 and kind 3 run the same logic over different parameter types: both offsets
            // are converted to pixels with the measure scope, and the reversed flag picks the
            // raised or flat draw call.
            val reversed = params.reversed
            val scope = callback as MeasureContext
            val placeable = context as Canvas2
            if (reversed) {
                painter.drawRaised(
                    destination = placeable,
                    width = scope.toPx(params.startOffset),
                    height = scope.toPx(params.endOffset),
                )
            } else {
                painter.drawFlat(
                    destination = placeable,
                    width = scope.toPx(params.startOffset),
                    height = scope.toPx(params.endOffset),
                )
            }
            Unit
        }
        2 -> {
            val painter = value as LayoutPainter
            val params = receiver as OffsetNodeParams
            // The size provider returns a single long holding two ints: the high 32 bits become
            // the first coordinate and the low 32 bits the second. For example, a packed value of
            // 0x0000000A00000014 gives 10 and 20.
            val offset = (params.sizeProvider.invoke(context as MeasureContext) as SizeValue).packed
            val fill = params.fill
            val placeable = callback as Canvas2
            // The fill flag only picks between the two layer-drawing calls; both get the same
            // unpacked coordinates.
            if (fill) {
                painter.drawRaisedWithLayer(placeable, ((offset shr 32).toInt()), (0xFFFFFFFFL and offset).toInt())
            } else {
                painter.drawFlatWithLayer(placeable, ((offset shr 32).toInt()), (0xFFFFFFFFL and offset).toInt())
            }
            Unit
        }
        3 -> {
            val painter = value as LayoutPainter
            val params = receiver as CheckNodeParams
            val reversed = params.reversed
            val scope = callback as MeasureContext
            val placeable = context as Canvas2
            if (reversed) {
                painter.drawRaised(
                    destination = placeable,
                    width = scope.toPx(params.startOffset),
                    height = scope.toPx(params.endOffset),
                )
            } else {
                painter.drawFlat(
                    destination = placeable,
                    width = scope.toPx(params.startOffset),
                    height = scope.toPx(params.endOffset),
                )
            }
            Unit
        }
        4 -> {
            val painter = value as LayoutPainter
            val params = callback as FieldPadding
            val padding = params.padding
            val scope = context as MeasureContext
            // The left inset is resolved with the layout direction, so in right-to-left layouts it
            // can come from the other side of the padding; the top inset does not depend on
            // direction.
            val left = scope.toPx(padding.leftInset(scope.layoutDirection))
            val top = scope.toPx(params.padding.topInset())
            painter.drawFlat(
                destination = receiver as Canvas2,
                width = left,
                height = top,
            )
            Unit
        }
        5 -> {
            // The whole change is stored first, even when the text is the same, so selection-only
            // edits still reach the value slot.
            val change = value as TextFieldValueChange
            (context as MutableSlot<Any?>).value = change
            val textSlot = callback as MutableSlot<Any?>
            // The comparison is made before the text slot is overwritten; after that the old text
            // would be lost and the change listener could never tell an edit from a selection
            // move.
            val unchanged = (textSlot.value as String?) == change.text.content
            val text = change.text
            textSlot.value = text.content
            // The listener gets the new text only when it differs from the previous one, so a
            // caret move alone does not call it.
            if (!unchanged) {
                (receiver as (Any?) -> Any?).invoke(text.content)
            }
            Unit
        }
        6 -> {
            val scope = value as PaintScope
            val selectionState = receiver as SelectionState
            val info = selectionState.currentInfo()
            // Without current layout info nothing is drawn at all, neither highlight nor text.
            if (info != null) {
                val canvas = scope.paintContext().canvas()
                val selection = (selectionState.selectionHighlight.value as TextRangeValue).packed
                val preview = (selectionState.deletionPreview.value as TextRangeValue).packed
                val highlightColor = selectionState.highlightColor
                val collapsed = TextRangeValue.isCollapsed(selection)
                val offsetTranslator = callback as OffsetTranslator
                val layout = info.layout
                val request = layout.request
                val paint = selectionState.highlightPaint
                // Highlight priority: a non-collapsed selection highlight wins; otherwise a
                // non-collapsed deletion preview; otherwise the field's own selection. Only one of
                // the three is painted in a given pass.
                if (!collapsed) {
                    paint.applyColor(highlightColor)
                    val start = offsetTranslator.toTransformed(TextRangeValue.min(selection))
                    val end = offsetTranslator.toTransformed(TextRangeValue.max(selection))
                    // Offsets are mapped through the translator first, and an empty range after
                    // mapping is skipped rather than drawn as a zero-width path.
                    if (start != end) {
                        canvas.drawPath(layout.rangePath(start, end), paint)
                    }
                } else if (!TextRangeValue.isCollapsed(preview)) {
                    val styleColor = request.style.color()
                    var tint: Tint? = Tint(styleColor)
                    // 16L is the packed form of an unspecified color
                    if (styleColor == 16L) {
                        tint = null
                    }
                    val baseColor = tint?.value ?: Tint.DEFAULT
                    // The preview uses the text colour at one fifth of its alpha. For example, a
                    // fully opaque colour with alpha 1.0 is drawn at 0.2, and one already at 0.5
                    // drops to 0.1.
                    paint.applyColor(Tint.withAlpha(Tint.alpha(baseColor) * 0.2f, baseColor))
                    val start = offsetTranslator.toTransformed(TextRangeValue.min(preview))
                    val end = offsetTranslator.toTransformed(TextRangeValue.max(preview))
                    if (start != end) {
                        canvas.drawPath(layout.rangePath(start, end), paint)
                    }
                } else {
                    // The field selection is read from the captured change, not from the selection
                    // state, so it reflects the value this lambda was built with.
                    val fieldSelection = (context as TextFieldValueChange).selection
                    if (!TextRangeValue.isCollapsed(fieldSelection)) {
                        paint.applyColor(highlightColor)
                        val start = offsetTranslator.toTransformed(TextRangeValue.min(fieldSelection))
                        val end = offsetTranslator.toTransformed(TextRangeValue.max(fieldSelection))
                        if (start != end) {
                            canvas.drawPath(layout.rangePath(start, end), paint)
                        }
                    }
                }
                val size = layout.size
                val paragraphs = layout.paragraphs
                // Clip when the text overflows its bounds and overflow is not visible
                val clip = ((size shr 32).toInt() < paragraphs.width ||
                    paragraphs.exceededMaxLines ||
                    (size and 0xffffffffL).toInt() < paragraphs.height) &&
                    !OverflowModes.isSame(request.overflow, 3)
                if (clip) {
                    val bounds = Rects.fromOffsetAndSize(
                        0L,
                        SizeUtils.packSize((size shr 32).toInt(), (0xffffffffL and size).toInt()),
                    )
                    // The canvas is saved before clipping so that the restore in the finally block
                    // removes exactly this clip and nothing drawn after this branch is clipped.
                    canvas.save()
                    canvas.clipRect(bounds)
                }
                val spanStyle = request.style.spanStyle
                // Missing decoration, shadow and draw style are replaced with defaults so the
                // paragraph paint calls always get non-null values.
                val decoration = spanStyle.decoration ?: Decoration.NONE
                val foreground = spanStyle.foreground
                val shadow = spanStyle.shadow ?: ShadowSpec.NONE
                val drawStyle = spanStyle.drawStyle ?: FillStyle
                try {
                    val brush = foreground.brush()
                    // A brush, when present, takes the paint path with an alpha; otherwise a plain
                    // colour is used. An unspecified foreground gives alpha 1.0 or the default
                    // tint.
                    if (brush != null) {
                        ParagraphGroup.paintWithBrush(
                            paragraphs,
                            canvas,
                            brush,
                            if (foreground !== UnspecifiedForeground) foreground.alpha() else 1.0f,
                            shadow,
                            decoration,
                            drawStyle,
                        )
                    } else {
                        ParagraphGroup.paintWithColor(
                            paragraphs,
                            canvas,
                            if (foreground !== UnspecifiedForeground) foreground.color() else Tint.DEFAULT,
                            shadow,
                            decoration,
                            drawStyle,
                        )
                    }
                } finally {
                    // Restoring in finally keeps the save and restore calls balanced even if
                    // paragraph painting throws.
                    if (clip) {
                        canvas.restore()
                    }
                }
            }
            Unit
        }
        7 -> {
            val commands = value as List<*>
            val session = (callback as Ref.ObjectRef<*>).element as InputSession?
            val newValue = (receiver as ListHelper).applyAll(commands)
            // Without an active input session the new value still reaches the change handler; only
            // the session update is skipped.
            if (session != null) {
                session.updateState(null, newValue)
            }
            (context as ValueChangeHandler).invoke(newValue)
            Unit
        }
        8 -> {
            val scope = value as ActionScope
            val range = context as AnnotatedItem<*>
            val item = range.item
            val linkStyles = (item as LinkItem).linkStyles()
            val baseStyle = linkStyles?.style
            val interactions = (callback as LinkInteraction).state
            // The interaction state is a bit set: bit 1 selects the focused style, bit 2 the
            // hovered style and bit 4 the pressed style, and each layer is merged on top of the
            // one before it.
            var focusedStyle: SpanAttributes? = if ((interactions.intValue() and 1) != 0) {
                item.linkStyles()?.focusedStyle
            } else {
                null
            }
            if (baseStyle != null) {
                // Merging is cumulative: base then focused, then hovered, then pressed. For a
                // state of 5, bits 1 and 4 are set, so the hovered lookup yields null and merge is
                // still called with null before the pressed style is applied on top.
                focusedStyle = baseStyle.merge(focusedStyle)
            }
            var hoveredStyle: SpanAttributes? = if ((interactions.intValue() and 2) != 0) {
                item.linkStyles()?.hoveredStyle
            } else {
                null
            }
            if (focusedStyle != null) {
                hoveredStyle = focusedStyle.merge(hoveredStyle)
            }
            var pressedStyle: SpanAttributes? = if ((interactions.intValue() and 4) != 0) {
                item.linkStyles()?.pressedStyle
            } else {
                null
            }
            if (hoveredStyle != null) {
                pressedStyle = hoveredStyle.merge(pressedStyle)
            }
            // A style span is added over the annotation's start and end only when the final merged
            // style is non-null.
            if (pressedStyle != null) {
                scope.builder.addStyle(pressedStyle, range.start, range.end)
            }
            Unit
        }
        9 -> {
            val ui = value as ConsentUi
            val layer = receiver as ConsentLayer
            // The consent action is handed to the layer's task runner for the main thread instead
            // of running inside this call.
            layer.taskRunner.launchOnMain(ConsentAction(context as (Any?) -> Any?, callback as ConsentTarget, layer, ui))
            Unit
        }
        // Builds the result directly from the item and the three captured objects; no other work
        // happens in this branch.
        10 -> SubcomposeResult(
            value as SubcomposeItem,
            receiver as ScreenDensity,
            context as ScopeProvider,
            callback as (Any?) -> Any?,
        )
        11 -> {
            val painter = value as LayoutPainter
            val lookingAhead = (receiver as MeasureContext).isLookingAhead()
            val config = context as ScrollConfig
            // During lookahead the scroll target state is converted to an offset, so placement
            // uses where scrolling is heading; otherwise the current offset is used.
            val distance = if (lookingAhead) {
                val converted = config.scrollState.lookaheadConverter()
                    .convert((config.scrollState.targetState as ReadableCell<*>).value)
                converted
            } else {
                config.scrollState.currentOffset()
            }
            val orientation = config.orientation
            // Only the axis that matches the orientation receives the distance and the other stays
            // 0. For example, a horizontal axis with distance 12.4 gives x from 12.4 and y from 0.
            val horizontal = if (orientation === ScrollAxis.Horizontal) distance else 0.0f
            val vertical = if (orientation !== ScrollAxis.Vertical) 0.0f else distance
            // Both values are rounded to whole pixels before placement so content does not land on
            // fractional positions.
            val x = AppUtils.roundToPixels(horizontal)
            val y = AppUtils.roundToPixels(vertical)
            painter.drawFlat(callback as Canvas2, x, y)
            Unit
        }
        12 -> {
            val response = value as RestResponse
            val onSuccess = callback as ApiRequest
            val repository = receiver as ConsentRepository
            val onError = context as ContinuationDispatcher
            val statusCode = response.statusCode
            val body = response.body
            // Any status other than 200 is treated as an error, including other 2xx codes.
            if (statusCode != 200) {
                // Decoding the error body is outside any try block, so a body that does not match
                // the error shape throws out of invoke instead of reaching the error callback.
                val httpErrorResponse = JsonCodec.json.decodeFromString(HttpErrorResponse.serializer(), body)
                val errorMessage = httpErrorResponse.a
                // A missing message in the error body becomes an empty string, so the exception
                // always has a non-null message.
                val message = errorMessage ?: ""
                onError.invoke(SessionException(message, null))
            } else {
                // Parsing and mapping share one try block, so failures in either, such as missing
                // fields, all reach the error callback with the cause attached.
                try {
                    val consentsDataDto = JsonCodec.json.decodeFromString(ConsentsDataDto.serializer(), body)
                    val consentSession = ConsentMapper.toSession(consentsDataDto, repository.sessionSettings)
                    onSuccess.invoke(consentSession)
                } catch (e: Exception) {
                    onError.invoke(SessionException("Missing necessary fields to restore user session", e))
                }
            }
            Unit
        }
        13 -> {
            val registrar = receiver as Registrar
            val owner = context as w_2
            val entry = callback as CacheEntry
            // Registration happens before the disposer is built, and the returned disposer is tied
            // to the same entry.
            registrar.register(owner, entry)
            val disposer = Disposer(entry, 7)
            disposer
        }
        14 -> {
            val keys = receiver as KeyRegistry
            // The duplicate check runs before any change, so a reused key throws and leaves both
            // maps as they were.
            if (keys.registries.containsKey(context)) {
                throw IllegalArgumentException("Key $context was used multiple times ".toString())
            }
            // Saved state for the key is dropped before the new entry is registered, so the entry
            // does not start from stale state held under the same key.
            keys.savedStates.remove(context)
            val registries = keys.registries
            val entry = callback as KeyedEntry
            registries.put(context, entry)
            val disposable = Disposable2(entry, keys, context, 0)
            disposable
        }
        15 -> {
            val offset = (value as OffsetHelper).packed
            // With no text layout yet, a tap does nothing and the callback is not called.
            val layout = (receiver as MutableSlot<*>).value as TextLayoutInput?
            if (layout != null) {
                // The packed offset is turned into a character position, and annotations are
                // looked up over the empty range at that position.
                val position = layout.paragraphs.offsetAt(offset)
                val text = context as AnnotatedText
                // Annotation tags are checked in a fixed order: email, then URL, then phone. Only
                // the first match is used, and if none matches the whole text is passed as a plain
                // link.
                val emailRange = CollectionUtils.firstOrNull(text.annotations(position, position, "EMAIL")) as AnnotatedItem<*>?
                val target = if (emailRange != null) {
                    val address = emailRange.item as String
                    EmailLink(address)
                } else {
                    val urlRange = CollectionUtils.firstOrNull(text.annotations(position, position, "URL")) as AnnotatedItem<*>?
                    if (urlRange != null) {
                        val url = urlRange.item as String
                        UrlLink(url)
                    } else {
                        val phoneRange = CollectionUtils.firstOrNull(text.annotations(position, position, "PHONE")) as AnnotatedItem<*>?
                        if (phoneRange != null) {
                            val phone = phoneRange.item as String
                            PhoneLink(phone)
                        } else {
                            val plain = text.content
                            PlainLink(plain)
                        }
                    }
                }
                (callback as (Any?) -> Any?).invoke(target)
            }
            Unit
        }
        16 -> {
            val node = value as TraversalNode
            val dropNode = node as DropNode
            val activeNodes = ((NodeLookup.findOwner(context as DropNode) as DragAndDropOwner)
                .dragAndDropManager as DragAndDropState).activeNodes
            // Nodes that are not active for the current drag are skipped without a hit test.
            if (activeNodes.contains(dropNode)) {
                val event = (callback as EntryBuffer).event as DragEvent
                val position = ComposeUtils.packFloats(event.x, event.y)
                // The first active node whose bounds contain the drag point is stored in the
                // shared reference and the traversal stops there; otherwise it continues to the
                // next node.
                if (HitTest.contains(dropNode, position)) {
                    (receiver as Ref.ObjectRef<Any?>).element = node
                    TraversalResult.CancelTraversal
                } else {
                    TraversalResult.ContinueTraversal
                }
            } else {
                TraversalResult.ContinueTraversal
            }
        }
        17 -> {
            val scope = value as LazyScope
            val list = receiver as ImmutableList<*>
            val size = list.size
            // Content type and item content both read the same immutable list, so the item count
            // and the lookups by index stay consistent.
            val contentType = IndexedListMapper(7, list)
            val onDismiss = context as () -> Any?
            val onSelect = callback as (Any?) -> Any?
            val itemContent = ListItemLambda(list, onDismiss, onSelect)
            val content = ScreenContentWrapper(itemContent, true, -632812321)
            (scope as LazyListImpl).items(size, null, contentType, content)
            Unit
        }
        18 -> {
            val target = value as FocusTarget
            // Reaching the starting target again ends the search with false instead of calling the
            // callback.
            if (target != (receiver as FocusTarget)) {
                // A search that lands on the owner's field throws instead of returning, so the
                // callback never sees that target.
                if (target == (context as androidx.compose.ui.focus.b_2).f) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                (callback as (Any?) -> Any?).invoke(target) as Boolean
            } else {
                false
            }
        }
        19 -> {
            val holder = value as UiHolder
            var bannerLayout = receiver as BannerLayout?
            if (bannerLayout == null) {
                val position = holder.holder.data.ui.layoutSettings.position
                bannerLayout = when (position.ordinal) {
                    0 -> SheetLayout
                    1 -> FullLayout
                    2 -> PopupLayout(PopupPosition.BOTTOM)
                    3 -> PopupLayout(PopupPosition.CENTER)
                    else -> throw CodedException(false)
                }
            }
            val imageDao = context as SourceImageDao
            // The context is held weakly; if it has already been collected, no banner is launched
            // and the branch silently does nothing.
            val appContext = (imageDao.contextRef as WeakReference<*>).get() as Context?
            if (appContext != null) {
                val consentContext = callback as ConsentContext
                val launchAction = LaunchAction(1, imageDao, appContext, consentContext, bannerLayout, holder)
                val blocked = LayerMerger.isBlocked(appContext)
                // Launching is skipped when the context is reported as blocked, and exceptions
                // from the launch itself do not leave this branch.
                if (!blocked) {
                    try {
                        launchAction.invoke()
                    } catch (e: Exception) {
                        // swallowed
                    }
                }
            }
            Unit
        }
        20 -> {
            val holderRef = value as UiHolderRef
            val ui = holderRef.data.ui
            val controller = receiver as ConsentController
            var style = context as PopupStyle?
            if (style == null) {
                style = when (ui.layoutSettings.position.ordinal) {
                    0 -> PopupStyle.SHEET
                    1 -> PopupStyle.FULL
                    2 -> PopupStyle.POPUP_BOTTOM
                    3 -> PopupStyle.POPUP_CENTER
                    else -> throw CodedException(false)
                }
            }
            val uiState = controller.dependencies.uiState.value as UiState
            val variant = style.name
            // The chosen style's name is stored under the variant key before the holder is built,
            // so the stored value matches the style used for this display.
            uiState.storage.put("ui_variant", variant)
            val cookieConfig = controller.dependencies.cookieConfig.value as CookieConfig
            // The holder combines the incoming reference with the current cookie configuration
            // read at call time, and is then passed to the callback.
            val holder = UiHolder(holderRef, cookieConfig)
            (callback as (Any?) -> Any?).invoke(holder)
            Unit
        }
        21 -> {
            val fade = callback as FadeSpec
            val registry = receiver as Registry
            // Returns a disposable that captures the registry, the context object and the fade
            // spec together.
            val disposable = Disposable2(registry, context, fade)
            disposable
        }
        22 -> {
            val layer = value as LayerProperties
            val alphaValue = receiver as AnimatedValue<*>?
            layer.applyAlpha(if (alphaValue != null) (alphaValue.value as Number).toFloat() else 1.0f)
            val scaleValue = context as AnimatedValue<*>?
            layer.applyScaleX(if (scaleValue != null) (scaleValue.value as Number).toFloat() else 1.0f)
            // The same scale value drives both X and Y, so scaling is always uniform here.
            layer.applyScaleY(if (scaleValue != null) (scaleValue.value as Number).toFloat() else 1.0f)
            val originValue = callback as AnimatedValue<*>?
            layer.applyOrigin(if (originValue != null) (originValue.value as ColorValue).packed else ColorValue.DEFAULT)
            Unit
        }
        23 -> {
            var origin: ColorValue? = null
            val phase = (value as TransitionPhase).ordinal
            val enter = context as EnterTransitions
            val exit = callback as ExitTransitions
            // Phase 0 prefers the enter scale's origin and then the exit one; phase 1 uses the
            // captured value directly; phase 2 prefers exit and then enter; any other ordinal
            // throws.
            if (phase != 0) {
                if (phase != 1) {
                    if (phase != 2) {
                        throw CodedException(false)
                    }
                    val exitScale = exit.data.scale
                    if (exitScale != null) {
                        origin = ColorValue(exitScale.origin)
                    } else {
                        val enterScale = enter.data.scale
                        if (enterScale != null) {
                            origin = ColorValue(enterScale.origin)
                        }
                    }
                } else {
                    origin = receiver as ColorValue?
                }
            } else {
                val enterScale = enter.data.scale
                if (enterScale != null) {
                    origin = ColorValue(enterScale.origin)
                } else {
                    val exitScale = exit.data.scale
                    if (exitScale != null) {
                        origin = ColorValue(exitScale.origin)
                    }
                }
            }
            // When no scale data gives a value, the default packed value is returned, so the
            // result is never null.
            val packed = origin?.packed ?: ColorValue.DEFAULT
            ColorValue(packed)
        }
        24 -> {
            val registry = receiver as Registry
            val subscription = context as Subscription
            // The subscription is added before the disposable is created, which ties its removal
            // to disposing that handle.
            registry.add(subscription)
            val observer = callback as Observer
            val disposable = Disposable2(observer, subscription, registry, 2)
            disposable
        }
        25 -> {
            val event = value as NavigationEvent
            val args = callback as NavigationArgs
            // Delegates entirely to the store's resolve function, passing the captured arguments
            // and the event; its result is returned unchanged.
            FontCacheStore.resolve(receiver as FontCacheStore, event, context as NavigationArgs, args)
        }
        26 -> {
            val floatValue = (value as Number).toFloat()
            val node = receiver as ScrollNode
            // The node's direction flag flips the sign of the requested amount before it is
            // converted to a distance and dispatched.
            val sign = if (node.positive) 1.0f else -1.0f
            val delta = sign * floatValue
            val logic = node.logic
            val packedDelta = logic.toPackedLong(logic.toDistance(delta))
            val target = (callback as ScrollDelta).logic
            // The consumed amount is multiplied by the same sign so it can be compared with the
            // original value. For example, a request of 10 with a negative direction dispatches
            // -10; if conversion yields -4, consumed becomes 4.
            val consumed = logic.toFloatPx(
                logic.toPackedLong(ScrollLogic.dispatch(target, target.scrollScope, packedDelta, 1))
            ) * sign
            // When less than the requested amount is consumed in absolute terms, as in 4 < 10, the
            // animation job is cancelled with a message showing both numbers.
            if (Math.abs(consumed) < Math.abs(floatValue)) {
                val message = "Scroll animation cancelled because scroll was not consumed (" +
                    consumed + " < " + floatValue + ")"
                (context as Job).cancel(message)
            }
            Unit
        }
        else -> {
            // Any kind not matched above lands here: the captured object is serialized for the
            // captured class and written to the file writer, which is not flushed or closed in
            // this branch.
            val writer: Writer = value as FileWriter
            writer.write((receiver as SerializerHolder).converter.serialize(context, callback as Class<*>))
            Unit
        }
    }
}
