/*
 * Gathers small helpers used across the app: cursor column lookup, photo picker discovery, key
 * event mapping, HTTP header and content type checks, JSON parsing, byte copies into and out of an
 * IoBuffer, packed layout constraints, consent vendor mapping, and Compose components and effects
 * bound to MainState and ConsentState. Several helpers form chains: buildHeaders validates with
 * checkHeaderName and checkHeaderValue, and parseString delegates to parseReader. The constraint
 * helpers all read and write one packed Long, which is built by createConstraints through
 * packConstraints and getSizeBits. getPoolingContainerListenerHolder stores one holder per view in
 * a view tag, and clearPoolingListeners walks those holders.
 */
package common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.media.AudioManager
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.view.allViews
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.actions.MainState
import app.animation.RenderDefaults
import app.animation.UiModelRenderer
import app.bubble.BubbleDirection
import app.bubble.BubbleShape
import app.buffers.IoBuffer
import app.charsets.name
import app.consent.ConsentState
import app.graphics.VectorAsset
import app.headers.Headers
import app.http.ContentType
import app.httputil.formatMessage
import app.httputil.isSensitiveHeader
import app.icons.IconAsset
import app.icons.TintedIcon
import app.images.RemoteImage
import app.images.ThumbnailImage
import app.ioerrors.InsufficientSpaceException
import app.locals.LocalConfigState
import app.locals.LocalConsentHandler
import app.locals.LocalConsentState
import app.locals.LocalViewModelProvider
import app.mapping.resolveVariant
import app.mapping.toVerticalAlignment
import app.memory.copyMemory
import app.models.ContainerView
import app.modifiers.tappable
import app.pooling.PoolingContainerListenerHolder
import app.reflect.TypeInfo
import app.theme.LocalAppTheme
import app.theming.ThemedValue
import app.ui.model.ItemsContainer
import app.ui.model.LayoutNode
import app.ui.model.PseudoState
import app.ui.model.ResponsiveState
import app.ui.model.Sections
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import de.brisaren.mobile.app.R
import java.io.EOFException
import java.io.IOException
import java.io.StringReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.Locale
import kotlin.reflect.javaType

@JvmField
var sharedState: VectorAsset? = null

/**
 * Tries the bare name first, then the same name wrapped in backticks, because a column may be
 * registered under its quoted form. For "id" it looks up "id" and then "`id`", and returns -1 when
 * neither is found.
 */
fun columnIndexOf(s: String, c: Cursor): Int {
    val index = c.getColumnIndex(s)
    if (index >= 0) return index
    val quotedIndex = c.getColumnIndex("`$s`")
    return if (quotedIndex < 0) -1 else quotedIndex
}

/**
 * Does the same lookup as columnIndexOf but throws instead of returning -1, and the message lists
 * the cursor's columns to help debugging.
 */
fun getColumnIndexOrThrow(s: String, cursor: Cursor): Int {
    val index = columnIndexOf(s, cursor)
    if (index >= 0) return index
    // Listing the column names is guarded on its own, so a cursor that fails while listing them
    // still produces the "does not exist" error, with "unknown" in place of the list.
    val availableColumns = try {
        cursor.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        "unknown"
    }
    throw IllegalArgumentException("column '$s' does not exist. Available columns: $availableColumns")
}

/**
 * Resolves the GMS Photo Picker activity on the current device, null if it's not available.
 *
 * @param context the current context
 */
fun resolveGmsPhotoPicker(context: Context): ResolveInfo? {
    // MATCH_SYSTEM_ONLY limits matches to system apps, so an ordinary app the user installs cannot
    // answer this action.
    val containsFlags = PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
    val preinstalledIntent = Intent("com.google.android.gms.provider.action.PICK_IMAGES")
    // resolveActivity returns null when no activity matches, which is how a caller learns that
    // this picker is absent.
    val resolved = context.packageManager.resolveActivity(preinstalledIntent, containsFlags)
    return resolved
}

/**
 * Wraps the platform key code in a Compose Key and returns that Key's Long code, so the result can
 * be compared with Compose Key constants.
 */
fun KeyEvent.keyEventToLong(): Long = Key(keyCode).keyCode

// Returns the listener holder stored in this view's tag, creating and storing it if missing.
fun View.getPoolingContainerListenerHolder(): PoolingContainerListenerHolder {
    // The holder lives in a view tag under a dedicated id, so each view has at most one holder and
    // repeated calls return the same instance; clearPoolingListeners depends on this to reach
    // listeners registered earlier.
    val tagValue = getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
    if (tagValue != null) return tagValue

    // The new holder is stored before it is returned, so the next call finds it instead of
    // creating a second one.
    return PoolingContainerListenerHolder().also {
        setTag(R.id.pooling_container_listener_holder_tag, it)
    }
}

/**
 * Works like resolveGmsPhotoPicker with the same system-only flags, but queries the backported
 * picker action; it returns null when nothing answers.
 */
fun resolveAndroidxPhotoPicker(context: Context): ResolveInfo? {
    val containsFlags = PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
    val backportedIntent = Intent("androidx.activity.result.contract.action.PICK_IMAGES")
    val resolved = context.packageManager.resolveActivity(backportedIntent, containsFlags)
    return resolved
}

// 2 for key down, 1 for key up, 0 for any other action.
fun KeyEvent.getKeyEventActionType(): Int {
    // Any other action, such as ACTION_MULTIPLE, falls through to 0.
    return when (action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

/**
 * The dark value is used only when dark assets are requested and a dark value exists; in every
 * other case the light value is returned.
 */
fun resolveTextValue(value: ThemedValue, useDarkModeAssets: Boolean) =
    if (useDarkModeAssets && value.dark != null) value.dark else value.light

/**
 * Returns the mime type string to be used according to the given media type.
 *
 * @param mediaType the given media type.
 * @return the associated mime type filter string, or null for allowing all media.
 */
fun getPickerMimeType(mediaType: PickVisualMedia.VisualMediaType): String? {
    // The image and video filters use a type wildcard, so every subtype of that media class
    // passes.
    return when (mediaType) {
        is PickVisualMedia.ImageOnly -> "image/*"
        is PickVisualMedia.VideoOnly -> "video/*"
        is PickVisualMedia.ImageAndVideo -> null // All media
    }
}

/**
 * Divides the current music-stream volume by its maximum. For example, volume 7 of 15 gives
 * 0.46666…, which is scaled to 4666.67, rounded to 4667 and returned as 0.4667.
 */
fun getVolumeFraction(manager: AudioManager): Double {
    val systemStream = AudioManager.STREAM_MUSIC // Music volume stream.
    val currentVolume = manager.getStreamVolume(systemStream).toDouble()
    val maxVolume = manager.getStreamMaxVolume(systemStream).toDouble()
    val streamFraction = currentVolume / maxVolume

    // Round to 4 decimal places
    val rounded = Math.rint(streamFraction * 10_000) / 10_000
    return rounded
}

/**
 * Checks the whole text, from 0 to its length, for any link annotation.
 */
fun AnnotatedString.hasLinkSpan(): Boolean = hasLinkAnnotations(0, text.length)

@Composable
fun InitialConsentEffect(
    mainState: MainState,
    consentState: ConsentState,
) {
    // Keyed on Unit, initialization runs once when this composable enters composition, not on each
    // recomposition; it runs again only if the composable leaves and re-enters.
    LaunchedEffect(Unit) {
        mainState.initialize(consentState)
    }
}

/** Returns true if the packed point lies within the width and height ranges of the given constraints. */
fun isPointInBounds(range: Long, point: Long): Boolean {
    // The range argument is decoded as a packed Constraints value, the same form that
    // createConstraints produces.
    val constraints = Constraints(range)
    // The point carries x in its high 32 bits and y in its low 32 bits. For example, (5 shl 32) or
    // 7 gives x=5 and y=7, which returns true for constraints of 0..10 in both directions.
    val x = (point shr 32).toInt()
    if (constraints.minWidth <= x && x <= constraints.maxWidth) {
        val y = (point and 0xFFFFFFFFL).toInt()
        if (constraints.minHeight <= y && y <= constraints.maxHeight) {
            return true
        }
    }
    return false
}

/**
 * Arguments alternate between names and values. For example, buildHeaders("Accept", " text/html ")
 * yields the name "Accept" and the value "text/html" after trimming.
 */
fun buildHeaders(vararg headers: String): Headers {
    require(headers.size % 2 == 0) { "Expected alternating header names and values" }

    // The vararg array is cloned, so trimming never changes the caller's array.
    @Suppress("UNCHECKED_CAST")
    val namesAndValues = headers.clone() as Array<String>
    for (i in namesAndValues.indices) {
        // The nullable cast lets a null passed from Java be reported with a clear message instead
        // of failing later inside trim.
        requireNotNull(namesAndValues[i] as String?) { "Headers cannot be null" }
        namesAndValues[i] = namesAndValues[i].trim()
    }
    // Validation runs after trimming, so surrounding whitespace is not treated as illegal
    // characters. Stepping by 2 visits each name with its value at i + 1, which is safe because
    // the size was checked to be even.
    for (i in namesAndValues.indices step 2) {
        val name = namesAndValues[i]
        val value = namesAndValues[i + 1]
        name.checkHeaderName()
        value.checkHeaderValue(name)
    }
    return Headers(namesAndValues)
}

/**
 * Shifts all four bounds by the given deltas and floors each one at zero, while an unbounded max
 * (Int.MAX_VALUE) stays unbounded. For example, widths 10..50 shifted by -20 become 0..30, because
 * -10 is floored to 0.
 */
fun offsetConstraints(constraints: Long, horizontal: Int, vertical: Int): Long {
    val source = Constraints(constraints)
    val minWidth = (source.minWidth + horizontal).coerceAtLeast(0)
    var maxWidth = source.maxWidth
    // Adding a delta to Int.MAX_VALUE would overflow and lose the unbounded marker, so that value
    // is left unchanged.
    if (maxWidth != Int.MAX_VALUE) {
        maxWidth = (maxWidth + horizontal).coerceAtLeast(0)
    }
    val minHeight = (source.minHeight + vertical).coerceAtLeast(0)
    var maxHeight = source.maxHeight
    if (maxHeight != Int.MAX_VALUE) {
        maxHeight = (maxHeight + vertical).coerceAtLeast(0)
    }
    // Min and max move by the same delta and are both floored at zero, so the max-at-least-min
    // check in createConstraints holds for input that was valid.
    return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Parses one JSON value. A reader in legacy strict mode is made lenient for the parse, and the
 * finally block restores the caller's strictness whether parsing succeeds or throws.
 */
fun parseReader(reader: JsonReader): JsonElement {
    val strictness = reader.strictness
    if (strictness == Strictness.LEGACY_STRICT) {
        reader.strictness = Strictness.LENIENT
    }
    try {
        return Streams.parse(reader)
    } catch (e: StackOverflowError) {
        throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
    } catch (e: OutOfMemoryError) {
        throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
    } finally {
        reader.strictness = strictness
    }
}

/**
 * Requires the whole string to be a single value. For example, "1 2" parses 1, then peek finds
 * another token and the call throws. A top-level JsonNull skips this check.
 */
fun parseString(json: String): JsonElement {
    val reader = StringReader(json)
    try {
        val jsonReader = JsonReader(reader)
        val element = parseReader(jsonReader)
        if (element !is JsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
            throw JsonSyntaxException("Did not consume the entire document.")
        }
        return element
    } catch (e: MalformedJsonException) {
        throw JsonSyntaxException(e)
    } catch (e: IOException) {
        throw JsonIOException(e)
    } catch (e: NumberFormatException) {
        throw JsonSyntaxException(e)
    }
}

/**
 * Copies length readable bytes into destination starting at offset, then advances the read
 * position. For example, with read position 3, write position 5 and length 4, only 2 bytes are
 * readable, so the call throws EOFException.
 */
fun readFully(buffer: IoBuffer, destination: ByteArray, offset: Int, length: Int) {
    val readPosition = buffer.readPosition
    if (buffer.writePosition - readPosition < length) {
        throw EOFException("Not enough bytes to read a byte array of size $length.")
    }
    val memory = buffer.memory
    // The direct array copy is used only when a writable backing array is exposed; arrayOffset is
    // added because the buffer may start partway into that array.
    if (memory.hasArray() && !memory.isReadOnly) {
        System.arraycopy(memory.array(), memory.arrayOffset() + readPosition, destination, offset, length)
    } else {
        // A duplicate keeps the position of the shared buffer unchanged.
        val copy = memory.duplicate()
        copy.position(readPosition)
        copy.get(destination, offset, length)
    }
    // The read position moves only after the copy has finished, so bytes are never marked as
    // consumed before they are copied.
    buffer.discardExact(length)
}

/**
 * Adds a graphics-layer shadow element only when elevation is positive or clipping is requested;
 * otherwise the modifier is returned unchanged and no layer is added. By default, clip is true
 * exactly when elevation is positive.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor,
): Modifier =
    if (elevation > 0.dp || clip) {
        then(ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor))
    } else {
        this
    }

/**
 * The write-side counterpart of readFully: it checks the space between the write position and the
 * limit, copies the bytes, then commits them. For example, limit 16, write position 12 and length
 * 8 leave 4 bytes of space, so it throws InsufficientSpaceException.
 */
fun writeFully(buffer: IoBuffer, source: ByteArray, offset: Int, length: Int) {
    val writePosition = buffer.writePosition
    val space = buffer.limit - writePosition
    if (space < length) {
        throw InsufficientSpaceException("byte array", length, space)
    }
    // Wrapping and then slicing makes index 0 of the wrapped buffer refer to source[offset], which
    // is why 0 is passed as the source index to copyMemory.
    val wrapped = ByteBuffer.wrap(source, offset, length).slice().order(ByteOrder.BIG_ENDIAN)
    copyMemory(wrapped, buffer.memory, 0, length, writePosition)
    // The write position is advanced only after the copy has succeeded.
    buffer.commitWritten(length)
}

@Composable
fun ThumbnailWithIndicator(
    modifier: Modifier,
    image: ThumbnailImage,
    isSelected: Boolean,
) {
    val theme = LocalAppTheme.current
    // The clip is applied to the Box, so the image and the selection icon are both cut to the
    // theme's card shape.
    Box(modifier = modifier.clip(theme.shapes.card)) {
        RemoteImage(image, Modifier.fillMaxSize(1.0f), null, contentScale = ContentScale.Crop)
        val icons = theme.icons
        // The icon switches between the selected and unselected theme icons, is 24dp in size, and
        // sits 10dp in from the top-start corner above the cropped image.
        TintedIcon(
            if (isSelected) icons.selectedIcon() else icons.unselectedIcon(),
            null,
            Modifier.align(Alignment.TopStart).padding(10.dp).size(24.dp),
            Color.Unspecified,
        )
    }
}

@Composable
fun BubbleContainer(
    direction: BubbleDirection,
    shape: BubbleShape,
    backgroundColor: Color,
    borderColor: Color,
    cornerRadius: Dp,
    pointerCornerRadius: Dp,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Local focus state; its only use is to switch the border on and off.
    var isFocused by remember { mutableStateOf(false) }
    // The corner next to the bubble's pointer takes the pointer radius, depending on direction and shape.
    val bubbleShape = when (direction.ordinal) {
        // Shape 0 rounds every corner equally, and the other shapes put the pointer radius on one
        // or two corners. RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so
        // direction 0 with shape 1 puts the pointer radius on bottom-start. Direction 1 mirrors
        // direction 0, so with shape 1 the pointer radius goes on bottom-end. Because the choice
        // uses ordinals, reordering either enum changes the result.
        0 -> when (shape.ordinal) {
            0 -> RoundedCornerShape(cornerRadius)
            1 -> RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, pointerCornerRadius)
            2 -> RoundedCornerShape(pointerCornerRadius, cornerRadius, cornerRadius, pointerCornerRadius)
            3 -> RoundedCornerShape(pointerCornerRadius, cornerRadius, cornerRadius, cornerRadius)
            else -> throw NoWhenBranchMatchedException()
        }
        1 -> when (shape.ordinal) {
            0 -> RoundedCornerShape(cornerRadius)
            1 -> RoundedCornerShape(cornerRadius, cornerRadius, pointerCornerRadius, cornerRadius)
            2 -> RoundedCornerShape(cornerRadius, pointerCornerRadius, pointerCornerRadius, cornerRadius)
            3 -> RoundedCornerShape(cornerRadius, pointerCornerRadius, cornerRadius, cornerRadius)
            else -> throw NoWhenBranchMatchedException()
        }
        else -> throw NoWhenBranchMatchedException()
    }
    // A 1dp border appears only while the bubble is focused; otherwise the bubble has no border.
    val border = if (isFocused) BorderStroke(1.dp, SolidColor(borderColor)) else null
    // The Surface gets the same bubble shape as the clip, so its background and border follow the
    // rounded corners. Its minimum width comes from a dimension resource.
    Surface(
        modifier = modifier
            .sizeIn(minWidth = dimensionResource(R.dimen.zuic_bubble_view_minimum_width))
            .clip(bubbleShape)
            .focusable(enabled = true)
            .onFocusChanged { isFocused = it.isFocused },
        shape = bubbleShape,
        color = backgroundColor,
        border = border,
        content = content,
    )
}

@Composable
fun StatefulRow(
    uiModel: LayoutNode,
    containerSize: Long,
    selectedIndex: Int,
    componentState: ResponsiveState,
    onEventSent: (Any) -> Unit,
    onClicked: () -> Unit,
    modifier: Modifier,
    applyChildSemantics: Boolean = false,
) {
    // Clamps selectedIndex into the variant list. With 3 variants, selectedIndex 5 becomes 2; with
    // null or empty variants the index falls back to 0.
    val index = if (selectedIndex <= (uiModel.variants?.size ?: 0) - 1) {
        selectedIndex
    } else if (!uiModel.variants.isNullOrEmpty()) {
        (uiModel.variants?.size ?: 0) - 1
    } else {
        0
    }
    // One interaction source is shared by clickable, hoverable and focusable, so the pressed,
    // focused and hovered flags all come from the same interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Keyed on the three flags, so a new PseudoState is built only when one of them changes, and
    // that in turn re-keys the variant lookup below.
    val pseudoState = remember(isPressed, isFocused, isHovered) {
        PseudoState(8, isPressed, isFocused, isHovered)
    }
    val variant = remember(pseudoState, index) {
        resolveVariant(pseudoState, index, uiModel.variants)
    }
    // Resolves the style from the base and responsive modifiers for the given container size and
    // component state, then reads its current value.
    val resolvedStyle = UiModelRenderer.rememberResolvedStyle(
        uiModel.baseModifier,
        uiModel.responsiveModifiers,
        containerSize,
        componentState,
        selectedIndex,
    ).value
    // Combines the resolved style with the chosen variant and the screen state into the row's
    // layout style, passing the model's transitionMillis along.
    val layoutStyle = UiModelRenderer.rememberLayoutStyle(
        resolvedStyle,
        variant,
        uiModel.baseModifier,
        componentState.screenState,
        uiModel.transitionMillis,
    )
    // The indication is null, so pressing draws no ripple, and Role.Button exposes the row as a
    // button to accessibility services. Both arrangement lists must hold an entry at the clamped
    // index, including index 0 when there are no variants, or the lookup throws.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                role = Role.Button,
                onClick = { onClicked() },
            )
            .hoverable(interactionSource)
            .focusable(interactionSource = interactionSource)
            .then(UiModelRenderer.layoutModifier(layoutStyle, componentState.screenState)),
        horizontalArrangement = uiModel.horizontalArrangements[index].base,
        verticalAlignment = uiModel.verticalAlignments[index].base,
    ) {
        // For each child, collects the block styles, picks the one that matches the row's current
        // interaction, and turns its alignment and weight into the child's modifier.
        for (child in uiModel.children) {
            val resolved = UiModelRenderer.resolveChild(child)
            val pressedStyles = ArrayList<Any>()
            val focusedStyles = ArrayList<Any>()
            val hoveredStyles = ArrayList<Any>()
            // Section blocks add their base style to the result and any pressed, focused or
            // hovered styles to the side lists while the map runs. An items container contributes
            // only base styles, so its side lists stay empty and the base style is always chosen.
            val baseStyles = when (resolved) {
                is Sections -> resolved.blocks?.map { block ->
                    block.pressed?.let { pressedStyles.add(it) }
                    block.focused?.let { focusedStyles.add(it) }
                    block.hovered?.let { hoveredStyles.add(it) }
                    block.base
                }
                is ItemsContainer -> resolved.blocks?.map { it.base }
            }
            // Applies the same end-of-list clamp as the row index, this time against the number of
            // base styles.
            val childIndex = if (selectedIndex <= (baseStyles?.size ?: 0) - 1) {
                selectedIndex
            } else if (!uiModel.variants.isNullOrEmpty()) {
                (baseStyles?.size ?: 0) - 1
            } else {
                0
            }
            // The pressed style wins, then focused, then hovered, then the base style.
            var style = pressedStyles.getOrNull(childIndex) as app.ui.model.ModifierPropertiesUiModel?
            val focusedStyle = focusedStyles.getOrNull(childIndex) as app.ui.model.ModifierPropertiesUiModel?
            val hoveredStyle = hoveredStyles.getOrNull(childIndex) as app.ui.model.ModifierPropertiesUiModel?
            if (!isPressed || style == null) {
                style = if (isFocused && focusedStyle != null) {
                    focusedStyle
                } else if (isHovered && hoveredStyle != null) {
                    hoveredStyle
                } else {
                    baseStyles?.getOrNull(childIndex)
                }
            }
            var childModifier: Modifier = Modifier
            val verticalAlignment = style?.verticalAlignment
            if (verticalAlignment != null) {
                // Alignment is set first and weight is appended after it, so a child can carry
                // both.
                childModifier = Modifier.align(toVerticalAlignment(verticalAlignment))
            }
            val weight = style?.weight
            if (weight != null) {
                // Row weights take a Float, so the model's weight is converted.
                childModifier = childModifier.then(Modifier.weight(weight.toFloat()))
            }
            UiModelRenderer.RenderChild(
                child,
                selectedIndex,
                containerSize,
                componentState,
                if (applyChildSemantics) {
                    // When requested, the child gets the shared default semantics without merging
                    // its descendants.
                    childModifier.semantics(mergeDescendants = false, properties = RenderDefaults.childSemantics)
                } else {
                    childModifier
                },
                PseudoState(8, isPressed, isFocused, isHovered),
                onEventSent = onEventSent,
            )
        }
    }
}

/**
 * Validates the four bounds and then packs them. For example, (0, 100, 0, 50) is accepted, while a
 * minWidth of 10 with a maxWidth of 5 throws.
 */
fun createConstraints(
    minWidth: Int,
    maxWidth: Int,
    minHeight: Int,
    maxHeight: Int,
): Long {
    require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
    require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
    require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }

    return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Both minimums are zero, and each maximum is unbounded unless a value is given.
 */
fun createMaxConstraints(maxWidth: Int = Int.MAX_VALUE, maxHeight: Int = Int.MAX_VALUE): Long =
    createConstraints(
        minWidth = 0,
        maxWidth = maxWidth,
        minHeight = 0,
        maxHeight = maxHeight
    )

@Composable
fun ProvideLocalDependencies() {
    // The activity context, state holders and consent handler are all read from composition
    // locals, so this composable has to run inside providers for each of them.
    val activityContext = LocalContext.current
    val mainState = LocalViewModelProvider.current
    val consentState = LocalConsentState.current
    val configState = LocalConfigState.current
    val consentHandler = LocalConsentHandler.current
    val translations = mainState.translations.value

    // Keyed on the translations value, bind runs once at first composition and again each time the
    // translations change.
    LaunchedEffect(translations) {
        mainState.bind(consentState, activityContext, configState, consentHandler)
    }
}

@Composable
fun AnimatedSizeContainer(
    modifier: Modifier = Modifier,
    image: ThumbnailImage,
    animateExitEntranceTransition: Boolean,
    onClick: () -> Unit,
) {
    val theme = LocalAppTheme.current
    // The size animates between 64x88dp and 88x120dp depending on the flag.
    val width by animateDpAsState(
        targetValue = if (animateExitEntranceTransition) 88.dp else 64.dp,
        label = "widthTransition"
    )
    val height by animateDpAsState(
        targetValue = if (animateExitEntranceTransition) 120.dp else 88.dp,
        label = "heightTransition"
    )
    val shape = theme.shapes.card
    val shadowColor = Color.Black
    RemoteImage(
        image,
        modifier
            .width(width)
            .height(height)
            .shadow(10.dp, shape, ambientColor = shadowColor, spotColor = shadowColor)
            .background(theme.colors.surface, shape)
            .tappable { onClick() },
        null,
    )
}

@Composable
fun AnimatedBackground(
    modifier: Modifier = Modifier,
    icon: IconAsset,
    exitEntranceTransitionEnabled: Boolean,
    onClick: () -> Unit,
) {
    val theme = LocalAppTheme.current
    // The color animates between full primary and primary at 40% alpha.
    val backgroundColor by animateColorAsState(
        targetValue = if (exitEntranceTransitionEnabled) {
            theme.colors.primary
        } else {
            theme.colors.primary.copy(alpha = 0.4f)
        },
        label = "backgroundColor"
    )
    Box(
        modifier = modifier
            .size(36.dp)
            .background(backgroundColor, CircleShape)
            .tappable { if (!exitEntranceTransitionEnabled) onClick() },
        contentAlignment = Alignment.Center,
    ) {
        TintedIcon(icon, null, Modifier.size(24.dp), theme.colors.onPrimary)
    }
}

/**
 * Uses the same thresholds as getSizeBits, so a given size always falls in the same bucket; above
 * the last threshold it throws instead of returning a marker.
 */
fun getMaxWidthMask(maxWidth: Int) =
    when {
        maxWidth < 8191 -> 262142
        maxWidth < 32767 -> 65534
        maxWidth < 65535 -> 32766
        maxWidth < 262143 -> 8190
        else -> throw IllegalArgumentException("Can't represent a size of $maxWidth in Constraints")
    }

/**
 * Keys each vendor by its id; if two vendors share an id, associate keeps the later one.
 */
fun List<TCFVendor>.toVendorMap() =
    associate { it.id to it.toStorageVendor() }

/**
 * Only the ids of each purpose list are kept, passed in order: legitimate-interest purposes,
 * purposes, then special purposes.
 */
fun TCFVendor.toStorageVendor() = StorageVendor(
    legitimateInterestPurposes.map { it.id },
    purposes.map { it.id },
    specialPurposes.map { it.id }
)

/** Returns a copy of this style with font padding included. */
fun TextStyle.withDefaultTextStyle(): TextStyle =
    copy(platformStyle = PlatformTextStyle(includeFontPadding = true))

/** Returns the type info of the first type argument of this type. */
@OptIn(ExperimentalStdlibApi::class)
fun TypeInfo.argumentTypeInfo(): TypeInfo {
    // Requires a Kotlin type with at least one argument that is not a star projection; a star
    // projection has a null type, so the second !! throws.
    val argumentType = kotlinType!!.arguments[0].type!!
    // javaType is experimental in the standard library, hence the opt-in.
    return TypeInfo(argumentType.classifier, argumentType.javaType, argumentType)
}

// Number of bits needed to store a size; 255 marks a size that cannot be represented.
fun getSizeBits(maxWidth: Int) =
    when {
        // The bounds are strict: 1000 gives 13, 8191 gives 15, 20000 gives 15 and 100000 gives 18.
        // The value 255 guarantees that the 31-bit check in packConstraints fails.
        maxWidth < 8191 -> 13
        maxWidth < 32767 -> 15
        maxWidth < 65535 -> 16
        maxWidth < 262143 -> 18
        else -> 255
    }

/**
 * Notifies every pooling container listener of this view and its descendants, last added first.
 */
fun View.clearPoolingListeners() {
    // allViews yields this view and all its descendants; any view without a holder gets an empty
    // one created and stored as a side effect.
    for (view in allViews) {
        val listeners = view.getPoolingContainerListenerHolder().listeners
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
        }
    }
}

/**
 * Returns null when the charset parameter is missing or names a charset that cannot be used. Both
 * illegal and unsupported names throw subclasses of IllegalArgumentException, so both map to null.
 */
fun ContentType.getCharsetOrNull(): Charset? =
    parameter("charset")?.let { name ->
        try {
            Charset.forName(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

/** Adds the charset parameter when the content type is text. */
fun ContentType.withCharsetIfText(charset: Charset): ContentType =
    if (contentType.lowercase(Locale.ROOT) != "text") this else withParameter("charset", charset.name)

/**
 * Names must be non-empty and contain only visible ASCII from 0x21 to 0x7E, so spaces, tabs and
 * non-ASCII characters are rejected. The error gives the character code and its position.
 */
fun String.checkHeaderName() {
    require(isNotEmpty()) { "name is empty" }

    forEachIndexed { i, ch ->
        if (ch !in '\u0021'..'\u007e') {
            throw IllegalArgumentException(
                formatMessage("Unexpected char %#04x at %d in header name: %s", ch.code, i, this)
            )
        }
    }
}

/**
 * Values may be empty and may contain a tab or any ASCII character from space to 0x7E.
 */
fun String.checkHeaderValue(name: String) {
    forEachIndexed { i, ch ->
        if (ch != '\t' && ch !in '\u0020'..'\u007e') {
            // For a sensitive header the value is left out of the message, so it does not end up
            // in logs or traces.
            val traceInfo = formatMessage("Unexpected char %#04x at %d in %s value", ch.code, i, name) +
                (if (isSensitiveHeader(name)) "" else ": $this")
            throw IllegalArgumentException(traceInfo)
        }
    }
}

/**
 * Coerces a packed width and height into the constraint ranges. For example, a width of 150
 * against widths 0..100 becomes 100.
 */
fun Long.intersect(that: Long): IntSize {
    val constraints = Constraints(this)
    val width = (that shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth)
    val height = (that and 0xFFFFFFFFL).toInt().coerceIn(constraints.minHeight, constraints.maxHeight)
    return IntSize(width, height)
}

/**
 * Clamps each bound of that into the matching range of this. For example, widths 0..100 clamping
 * 50..200 give 50..100; since both bounds clamp into the same range in order, max stays at least
 * min.
 */
fun Long.clamp(that: Long): Long {
    val constraints = Constraints(this)
    val other = Constraints(that)
    return createConstraints(
        minWidth = other.minWidth.coerceIn(constraints.minWidth, constraints.maxWidth),
        maxWidth = other.maxWidth.coerceIn(constraints.minWidth, constraints.maxWidth),
        minHeight = other.minHeight.coerceIn(constraints.minHeight, constraints.maxHeight),
        maxHeight = other.maxHeight.coerceIn(constraints.minHeight, constraints.maxHeight),
    )
}

/**
 * Decodes the packed value and coerces the height into its min..max height range.
 */
fun clampHeight(height: Int, constraints: Long) =
    height.coerceIn(Constraints(constraints).minHeight, Constraints(constraints).maxHeight)

/**
 * Same as clampHeight, but for width.
 */
fun clampWidth(width: Int, constraints: Long) =
    width.coerceIn(Constraints(constraints).minWidth, Constraints(constraints).maxWidth)

fun packConstraints(
    minWidth: Int,
    maxWidth: Int,
    minHeight: Int,
    maxHeight: Int,
): Long {
    // When a maximum is unbounded, the minimum decides how many bits are needed. For example, a
    // min of 500 with an unbounded max needs 13 bits.
    val height = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
    val heightBits = getSizeBits(height)
    val width = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
    val widthBits = getSizeBits(width)

    // For example, a width of 10000 needs 15 bits and a height of 100000 needs 18; 33 bits exceeds
    // 31, so the call throws.
    if (heightBits + widthBits > 31) {
        throw IllegalArgumentException("Can't represent a width of $width and height of $height in Constraints")
    }

    // Int.MAX_VALUE + 1 overflows to a negative value, which the mask turns into 0 (unbounded).
    val resolvedMaxWidth = maxWidth + 1
    // A bounded max is stored plus one, so 100 is stored as 101; a stored 0 marks the max as
    // unbounded.
    val normalizedMaxWidth = resolvedMaxWidth and (resolvedMaxWidth shr 31).inv()
    val resolvedMaxHeight = maxHeight + 1
    val normalizedMaxHeight = resolvedMaxHeight and
        (resolvedMaxHeight shr 31).inv()

    // The width's bit count selects the layout of the packed value, stored in the two lowest bits.
    val focus =
        when (widthBits) {
            13 -> 0
            18 -> 3
            15 -> 1
            16 -> 2
            else -> 0
        }
    // Converts the layout number into a shift for the height fields. Layout 0 gives offset 0,
    // layout 1 gives 2, layout 2 gives 3, and layout 3 gives 5.
    val minHeightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
    // Packs the layout in bits 0 and 1, minWidth from bit 2, minHeight from bit 15 + offset, the
    // stored maxWidth from bit 33, and the stored maxHeight from bit 46 + offset. For example,
    // width 100 and height 50 use layout 0, so minHeight starts at bit 15.
    return (normalizedMaxWidth.toLong() shl 33) or
        (focus.toLong() or (minWidth.toLong() shl 2)) or
        (minHeight.toLong() shl (minHeightOffset + 15)) or
        (normalizedMaxHeight.toLong() shl (minHeightOffset + 46))
}

fun intsEqual(first: Int, second: Int): Boolean {
    return first == second
}

fun JsonObject.parseContainerView(): ContainerView =
    try {
        // A missing "id" makes get return null, so asString throws NullPointerException; that
        // failure is converted to JsonParseException along with the other listed ones.
        val id = get("id").asString
        ContainerView(id)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    }

@Composable
fun LifecycleObserverEffect(
    mainState: MainState,
    consentState: ConsentState,
) {
    // When the consent settings say lifecycle-independent, the function returns before any effect,
    // so no observer is registered.
    if (consentState.settings.lifecycleIndependent) return
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner, so a new owner disposes the old observer and registers a fresh one; each
    // ON_STOP clears the config cache.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                mainState.clearConfigCache()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops it from outliving this composable and keeping
        // mainState reachable.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun ObserveStateValue(mainState: MainState) {
    // Reading the value during composition subscribes to it, so onContentStateChanged runs on
    // first composition and again on each change.
    val contentState = mainState.contentState.value

    LaunchedEffect(contentState) {
        mainState.onContentStateChanged()
    }
}
