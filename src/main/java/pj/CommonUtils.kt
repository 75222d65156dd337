/*
 * Bundles unrelated static helpers in a companion object: mapping response and layout data into
 * message and UI models, parsing two small JSON shapes, working with coroutine context elements,
 * sizing and watermarking bitmaps, choosing a synthesized typeface, several composable functions,
 * argument checks, and loops that copy bytes between channels or encode and decode text through
 * pooled buffers. The helpers keep no shared state of their own. Each function that calls s() on
 * its W.q composer stores there a lambda rebuilt from its own arguments. The abstract members
 * below the companion are left for subclasses, and isSupported accepts every item unless
 * overridden.
 */
package pj

import G.A_2
import G.Q
import Jc.u0_2
import Si.w_2
import V0.I_2
import V0.J_2
import V0.t_2
import Vd.M_2
import Vd.S_2
import Vd.o_2
import Vd.p_2
import Vd.s0_2
import Vd.z_2
import Vj.f0_2
import Yd.P_2
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.Patterns
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.model.B_2
import app.ui.model.V_2
import app.ui.model.W_2
import app.ui.model.X_2
import app.ui.model.e0_2
import app.ui.model.k0_2
import app.ui.model.t0_2
import app.ui.model.v_2
import app.message.D1_2
import app.message.G0_2
import app.message.H_2
import app.message.K0_2
import app.message.K_2
import app.message.N_2
import app.message.Q0_2
import app.message.T0_2
import app.message.W0_2
import app.message.Z0_2
import app.message.Z_2
import app.message.c1_2
import app.message.d1_2
import app.message.g1_2
import app.message.i1_2
import app.message.s_2
import app.message.v0_2
import app.message.w0_2
import app.message.y1_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.raltetia.core.model.placement.ResponseOption
import de.brisaren.mobile.app.R
import j4.x_2
import java.nio.Buffer
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.F_2
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.events2.E_2
import app.events2.G_2
import v.C_2
import w.p0_2

abstract class CommonUtils {
    companion object {
        /**
         * Fills the fields of a T0_2 message from the answers of the message it points to. The
         * reference c is looked up among the ids a of conversation.l. When that message's content
         * is a Q0_2, each field is paired with the quoted field whose a() equals its d, and the
         * quoted g, h and i values are copied in through the e functions. The message comes back
         * as is when its content is not a T0_2, when no message has that id, or when the found
         * content is not a Q0_2.
         */
        @JvmStatic
        fun resolveQuotedMessage(message: Z_2, conversation: s_2): Z_2 {
            val content = message.g
            if (content !is T0_2) {
                return message
            }
            // Only the first message with a matching id is used; when none matches, quotedContent
            // is null and the type check below returns the message unchanged.
            val quotedMessage = conversation.l.firstOrNull { it.a == content.c }
            val quotedContent = quotedMessage?.g
            if (quotedContent !is Q0_2) {
                return message
            }
            // Carries the answers of the quoted form over into the matching fields.
            val fields = content.d.map { field ->
                when (field) {
                    is N_2 -> {
                        // A field keeps its own values when no quoted field has the same id or
                        // when the one found is of another kind, so an N_2 never takes values from
                        // an H_2 that shares its id.
                        val answered = quotedContent.d.firstOrNull { it.a() == field.d }
                        if (answered is N_2) N_2.e(field, answered.g, answered.h, answered.i, null, 71) else field
                    }
                    is H_2 -> {
                        val answered = quotedContent.d.firstOrNull { it.a() == field.d }
                        if (answered is H_2) H_2.e(field, answered.g, null, 23) else field
                    }
                    is K_2 -> {
                        val answered = quotedContent.d.firstOrNull { it.a() == field.d }
                        if (answered is K_2) K_2.e(field, answered.g, answered.h, answered.i, null, 71) else field
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Builds the result through Z_2.a from the original message, swapping in a new T0_2
            // that keeps the reference c and holds the merged fields; the remaining slots are
            // passed null, with 1983 as the last argument.
            return Z_2.a(message, null, null, null, null, null, T0_2(content.c, fields), null, 1983)
        }

        /**
         * Joins the items with the separator, turning each item into text through its toString;
         * items 1 and 2 with the default separator give "1, 2", and an empty list gives an empty
         * string.
         */
        @JvmStatic
        fun joinToString(items: List<*>, separator: String = ", ", family: I_2? = null): String =
            items.joinToString(separator)

        /**
         * Scans in list order and returns the first element that is a v0_2 with j set; elements of
         * other w0_2 kinds are passed over, and an empty list or one without such an element
         * yields null.
         */
        @JvmStatic
        fun findSelectedItem(items: List<w0_2>): v0_2? {
            for (item in items) {
                if (item is v0_2 && item.j) {
                    return item
                }
            }
            return null
        }

        /**
         * Folds a single element: the operation runs exactly once, with the initial value and the
         * element, and its result is returned directly.
         */
        @JvmStatic
        fun <R> foldElement(
            element: CoroutineContext.Element,
            initial: R,
            operation: (R, CoroutineContext.Element) -> R
        ): R = operation(initial, element)

        /**
         * Reads the string field "architecture" and wraps it in S9.c_2. A missing field makes get
         * return null, and dereferencing it throws a NullPointerException. That case and the
         * IllegalStateException and NumberFormatException cases are rethrown as JsonParseException
         * with the original as cause, so callers need to catch only that type. Other exception
         * types pass through unchanged.
         */
        @JvmStatic
        fun parseDevice(json: JsonObject): S9.c_2 {
            try {
                val architecture = json.get("architecture").asString
                return S9.c_2(architecture)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Device", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Device", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Device", e)
            }
        }

        /**
         * Follows the same scheme as parseDevice, reading the string field "id" into pa.h_2 and
         * rethrowing the same three exception types as a JsonParseException whose message names
         * Application.
         */
        @JvmStatic
        fun parseApplication(json: JsonObject): pa.h_2 {
            try {
                val id = json.get("id").asString
                return pa.h_2(id)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Application", e)
            }
        }

        /**
         * Returns the element only when its key equals the requested key, otherwise null; the
         * match uses equals on the keys, not identity.
         */
        @JvmStatic
        fun getElementIfKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
            if (element.key != key) null else element

        /**
         * Reports the bytes held by a bitmap. A recycled bitmap fails the check with an
         * IllegalStateException whose message carries its size and config. allocationByteCount is
         * preferred. If reading it throws, the size is estimated as width times height times the
         * bytes per pixel of the config, and configs not listed, or null, count as 4 bytes. A 100
         * x 50 RGB_565 bitmap gives 2 x 5000 = 10000 bytes, and the same bitmap as RGBA_F16 gives
         * 40000.
         */
        @JvmStatic
        fun getBitmapSize(bitmap: Bitmap): Int {
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " +
                    bitmap.height + "] + " + bitmap.config
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                val pixels = bitmap.height * bitmap.width
                val config = bitmap.config
                val bytesPerPixel = when {
                    config == Bitmap.Config.ALPHA_8 -> 1
                    config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
                    config == Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                bytesPerPixel * pixels
            }
        }

        /**
         * Reads d from e_2 on every call; nothing is cached here.
         */
        @JvmStatic
        fun isFeatureEnabled(): Boolean = e_2.d

        /**
         * Removes the element when it carries the given key, leaving EmptyCoroutineContext; any
         * other key leaves the element itself as the result.
         */
        @JvmStatic
        fun minusKeyElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        /**
         * Adds an element to a context. An empty context yields the element itself. Otherwise the
         * fold starts from the element and adds each item of the context on top of it with plus.
         * So when the context already holds an item under the element's key, that context item
         * replaces the new element in the result.
         */
        @JvmStatic
        fun addContextElement(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
            if (context !== EmptyCoroutineContext) {
                context.fold<CoroutineContext>(element) { acc, item -> acc + item }
            } else {
                element
            }

        /**
         * Creates a fresh scope on every call, running on Dispatchers.IO with a SupervisorJob so
         * that a failing child does not cancel its siblings or the scope. That scope is passed to
         * P1.b_2 together with the name, the optional handler and P1.a_2.c.
         */
        @JvmStatic
        fun createNamedCoroutineHolder(name: String, handler: Jb.g_2? = null): P1.b_2 {
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return P1.b_2(name, handler, P1.a_2.c, scope)
        }

        /**
         * Treats two messages as the same when either their j values or their a values are equal;
         * one match is enough, so messages with different a but equal j count as the same.
         */
        @JvmStatic
        fun isSameMessage(current: Z_2, message: Z_2): Boolean =
            current.j == message.j || current.a == message.a

        /**
         * Wraps source, kind and label in an E_2 and hands it to b on the view model's u. u must
         * be a q5.d_2; any other type makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun sendEvent(viewModel: D6.f_2, source: G_2, kind: t5.m_2, label: String) {
            (viewModel.u as q5.d_2).b(E_2(source, kind, label))
        }

        /**
         * Sets up a bottom sheet dialog. Dialogs that are not Jb.m_2 are rejected with
         * IllegalStateException. The height cap is 640 density-independent pixels turned into
         * pixels with the system display density, so 1280 at density 2.0. The sheet view is looked
         * up by design_bottom_sheet. The layout listener is built even when that view is missing,
         * but the safe calls then skip registering it and the outline changes. The same listener
         * instance and sheet are passed to lk.c_2 for the dismiss listener.
         */
        @JvmStatic
        fun configureBottomSheet(dialog: Dialog, heightRatio: Double) {
            if (dialog !is Jb.m_2) {
                throw IllegalStateException("Dialog must be a BottomSheetDialog.")
            }
            val maxHeight = (640 * Resources.getSystem().displayMetrics.density).toInt()
            val sheet: ViewGroup? = dialog.findViewById(R.id.design_bottom_sheet)
            val layoutListener = lk.b_2(sheet, F_2(), heightRatio, maxHeight)
            sheet?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            sheet?.clipToOutline = true
            sheet?.outlineProvider = lk.d_2(30, 0)
            dialog.h().I(3)
            dialog.h().K = false
            dialog.h().J = true
            dialog.setOnDismissListener(lk.c_2(sheet, layoutListener))
        }

        /**
         * Sorts by the selected string, ignoring case. sortedWith is stable, so keys that are
         * equal apart from case keep their input order: items keyed "b", "A", "a" come out as "A",
         * "a", "b". A new list is returned.
         */
        @JvmStatic
        fun <T> sortByKey(items: Iterable<T>, selector: (T) -> String): List<T> =
            items.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER, selector))

        /**
         * Reads two composition locals through k; the result of the first read is dropped, and the
         * second is cast to Context to look up the string, so a value that is not a Context fails
         * the cast.
         */
        @JvmStatic
        fun getStringResource(composer: W.m_2, resId: Int): String {
            val composerImpl = composer as W.q
            composerImpl.k(AndroidCompositionLocals_androidKt.a)
            return (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(resId)
        }

        /**
         * Returns the typeface with weight or style synthesized when the font cannot supply what
         * was requested; anything that is not a Typeface is passed back as is. Weight is
         * synthesized only if the synthesis flags match 1 or 2, the font's weight b differs from
         * the request, the request is at least y_2.g and the font is below it. Style is
         * synthesized if the flags match 1 or 3 and the requested style differs from the font's
         * style c. With neither needed, the input comes back unchanged.
         */
        @JvmStatic
        fun resolveTypeface(
            synthesis: Int,
            typeface: Any?,
            font: V0.d_2,
            requestedWeight: V0.y_2,
            requestedStyle: Int
        ): Any? {
            if (typeface !is Typeface) {
                return typeface
            }
            val boldWeight = V0.y_2.g
            val synthesizeWeight = (t_2.a(synthesis, 1) || t_2.a(synthesis, 2)) &&
                font.b != requestedWeight &&
                requestedWeight.a(boldWeight) >= 0 &&
                font.b.a < boldWeight.a
            val synthesizeStyle = (t_2.a(synthesis, 1) || t_2.a(synthesis, 3)) &&
                !V0.s_2.a(requestedStyle, font.c)
            if (!synthesizeStyle && !synthesizeWeight) {
                return typeface
            }
            // Below API 28 only four fixed styles exist, so the result can mark bold and italic
            // but cannot carry the exact requested weight; weight synthesis alone, with no italic,
            // yields Typeface.BOLD.
            return if (Build.VERSION.SDK_INT < 28) {
                // Italic is applied here only when style synthesis is on and the requested style
                // matches 1; a synthesized non-italic style adds nothing.
                val italic = synthesizeStyle && V0.s_2.a(requestedStyle, 1)
                val style = when {
                    italic && synthesizeWeight -> Typeface.BOLD_ITALIC
                    synthesizeWeight -> Typeface.BOLD
                    italic -> Typeface.ITALIC
                    else -> Typeface.NORMAL
                }
                Typeface.create(typeface, style)
            } else {
                // From API 28 on, an axis that is not being synthesized falls back to the font's
                // own weight or italic flag, so the numeric weight and italic state passed to
                // J_2.a.a describe the full target.
                val weight = if (synthesizeWeight) requestedWeight.a else font.b.a
                val italic = if (synthesizeStyle) V0.s_2.a(requestedStyle, 1) else V0.s_2.a(font.c, 1)
                J_2.a.a(typeface, weight, italic)
            }
        }

        /**
         * Turns a layout description into a UI model. Each entry of d yields one style and one
         * transition, and children are converted recursively with the same flag. Each property in
         * a is paired with the entry of d at the same index, or with null when d is shorter. The
         * optional container e supplies the background, borders and z-index, and the z-index is 0
         * when it is absent. The model class follows the layout subtype, and layouts whose first
         * property has a background image are wrapped once more at the end.
         */
        @JvmStatic
        fun toLayoutModel(layout: Vd.s_2, flag: Boolean): be.j {
            val items = layout.d
            val styles = items.map { u0_2.S(it.b, it.f) }
            val transitions = items.map { u0_2.T(it.a) }
            val children = layout.f.map { w_2.l0(it, flag) }
            val properties = layout.a
            // hasBackgroundImage looks only at the first property; it is true when that property's
            // a is an M_2 whose d has a non-null b.
            val hasBackgroundImage = (properties.firstOrNull()?.a as M_2?)?.d?.b != null
            // When a background image is present, every property's five slots are copied through
            // M_2.a before conversion, and every slot must then be an M_2 or null, since the casts
            // throw otherwise.
            val styledProperties = if (hasBackgroundImage) {
                properties.mapIndexed { index, property ->
                    val copy = Vd.g_2(
                        M_2.a(property.a as M_2),
                        (property.b as M_2?)?.let { M_2.a(it) },
                        (property.c as M_2?)?.let { M_2.a(it) },
                        (property.d as M_2?)?.let { M_2.a(it) },
                        (property.e as M_2?)?.let { M_2.a(it) }
                    )
                    w_2.p0(copy, items.getOrNull(index), null)
                }
            } else {
                properties.mapIndexed { index, property -> w_2.p0(property, items.getOrNull(index), null) }
            }
            val container = layout.e
            // The container's d must be an H5.d_2 whose b and c are an M_2 and a z_2, and its c
            // must be an ArrayList of s0_2 borders; other shapes make these casts throw
            // ClassCastException.
            val background = container?.let {
                val backgroundProperties = it.d as H5.d_2
                w_2.n0(backgroundProperties.b as M_2, backgroundProperties.c as z_2, null)
            }
            val borders = container?.let { (it.c as ArrayList<*>).map { border -> V3.a_2.Y(border as s0_2) } }
            val zIndex = container?.b ?: 0
            // Five layout subtypes are handled and any other one throws
            // NoWhenBranchMatchedException. The p_2 and Vd.q models also carry the converted g and
            // h fields, with p_2's g going through toResponseModel.
            val model: be.j = when (layout) {
                is Vd.n_2 -> be.t_2(styledProperties, styles, transitions, background, borders, zIndex, children)
                is p_2 -> W_2(
                    styledProperties, styles, transitions, children, background, borders, zIndex,
                    toResponseModel(layout.g), w_2.N(layout.h)
                )
                is Vd.q -> e0_2(
                    styledProperties, styles, transitions, background, borders, zIndex, children,
                    layout.g, w_2.N(layout.h)
                )
                is o_2 -> {
                    // Only the S_2 values n and m map to a direction, n to be.k_2.d and m to
                    // be.k_2.c; any other value throws.
                    val direction = when (layout.g) {
                        S_2.n -> be.k_2.d
                        S_2.m -> be.k_2.c
                        else -> throw NoWhenBranchMatchedException()
                    }
                    app.ui.model.S_2(styledProperties, styles, transitions, background, borders, zIndex, direction, children)
                }
                is Vd.r_2 -> k0_2(
                    styledProperties, styles, transitions, background, borders, zIndex, children, layout.g
                )
                else -> throw NoWhenBranchMatchedException()
            }
            if (!hasBackgroundImage) {
                return model
            }
            // Index 0 exists here because hasBackgroundImage can only be true when properties is
            // non-empty; the first styled property's a must be a B_2 and the first property's d a
            // Vd.e_2.
            val firstStyle = styledProperties[0].a as B_2
            val backgroundModel = (properties.firstOrNull()?.a as M_2?)?.d as Vd.e_2
            return ob.f_2.P(model, firstStyle, backgroundModel, background, borders, zIndex, flag)
        }

        /**
         * Builds a message from a response. Author type and content type are found by comparing
         * each enum constant's value with the response's string, falling back to USER and
         * UNSUPPORTED when none matches. Subtype names that are not constant names of bk.m_2 are
         * dropped rather than failing. Missing strings become "" and a missing size 0, so the
         * content classes get no null for those fields. The caller's time goes in unchanged next
         * to the received time computed here.
         */
        @JvmStatic
        fun toConversationModel(response: f0_2, time: LocalDateTime?, localId: String): Z_2 {
            val authorType = bk.o_2.values().firstOrNull {
                it.`getValue$zendesk_conversationkit_conversationkit_android`() == response.c
            } ?: bk.o_2.USER
            val subtypes = (response.d ?: emptyList()).mapNotNull { value ->
                bk.m_2.values().firstOrNull { it.name == value }
            }
            val author = bk.j(response.b, authorType, subtypes, response.e ?: "", response.f)
            val status = y1_2()
            // response.g counts seconds since the epoch and is turned into a clock time in the
            // default zone read at each call, so 3600 gives 01:00 in a UTC zone and 03:00 in a
            // zone two hours ahead.
            val received = Instant.ofEpochSecond(response.g.toLong())
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
            val contentType = D1_2.values().firstOrNull {
                it.`getValue$zendesk_conversationkit_conversationkit_android`() == response.h
            } ?: D1_2.UNSUPPORTED
            val actions = response.s
            val fields = response.w
            // Branches follow the declaration order of D1_2.
            val content: d1_2 = when (contentType.ordinal) {
                // Each action goes through ob.f_2.O and those it maps to null are dropped; a null
                // action list counts as empty.
                1 -> Z0_2(response.i ?: "", (actions ?: emptyList()).mapNotNull { ob.f_2.O(it) })
                3 -> K0_2(
                    response.i ?: "",
                    response.k ?: "",
                    response.n ?: "",
                    response.o ?: "",
                    response.p ?: 0L
                )
                // Fields are converted through mb.a_2.M with null results dropped, and a missing v
                // flag counts as false.
                8 -> Q0_2(
                    response.a,
                    (fields ?: emptyList()).mapNotNull { mb.a_2.M(it) },
                    response.v ?: false
                )
                // The reference x becomes "" when missing; resolveQuotedMessage later looks this
                // reference up among message ids a.
                9 -> {
                    val formFields = (fields ?: emptyList()).mapNotNull { mb.a_2.M(it) }
                    T0_2(response.x ?: "", formFields)
                }
                5 -> G0_2(
                    (response.t ?: emptyList()).map { item ->
                        val itemActions = item.c.mapNotNull { ob.f_2.O(it) }
                        // Only the exact lowercase string "large" selects LARGE; any other value,
                        // including "Large" or null, gives COMPACT.
                        val size = if (item.d == "large") i1_2.LARGE else i1_2.COMPACT
                        g1_2(item.a, item.b, itemActions, size, item.e, item.f, item.g)
                    }
                )
                4 -> {
                    val text = response.i ?: ""
                    val mediaUrl = response.n ?: ""
                    val mediaType = response.o ?: ""
                    val mediaSize = response.p ?: 0L
                    val fileActions = (actions ?: emptyList()).mapNotNull { ob.f_2.O(it) }
                    W0_2(fileActions, text, mediaUrl, null, mediaType, mediaSize)
                }
                else -> {
                    val fallbackText = response.j
                    // Content types without a branch show the fallback text j when it has a
                    // non-whitespace character; a null, empty or blank j gives c1_2.
                    if (fallbackText != null && !fallbackText.isBlank()) Z0_2(fallbackText, null) else c1_2()
                }
            }
            // sourceId is "" when the response has no y.
            val sourceId = response.y?.a ?: ""
            return Z_2(
                response.a, author, status, time, received, response.g, content, response.m,
                sourceId, localId, response.l
            )
        }

        /**
         * Uses y's c as the local id and falls back to the response id a when y or its c is null;
         * no time is supplied.
         */
        @JvmStatic
        fun toConversationModelWithId(response: f0_2): Z_2 =
            toConversationModel(response, null, response.y?.c ?: response.a)

        /**
         * Maps a response option to X_2, or to null for a null option. A null action becomes 0.
         * Otherwise the action's ordinal is looked up in be.r_2's action table, and only entries 1
         * and 2 are accepted, mapping to 1 and 2. The signal type goes through the same kind of
         * table and must also give 1 or 2. Any other entry throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun toResponseModel(option: ResponseOption?): X_2? {
            if (option == null) {
                return null
            }
            val action = option.a()
            val actionIndex = if (action == null) {
                -1
            } else {
                be.r_2.`$SwitchMap$com$rokt$core$model$placement$Action`[action.ordinal]
            }
            val actionType = when (actionIndex) {
                -1 -> 0
                1 -> 1
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
            val signalType = when (be.r_2.`$SwitchMap$com$rokt$core$model$placement$SignalType`[option.h().ordinal]) {
                1 -> 1
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
            return X_2(
                option.b(), actionType, option.d(), option.i(), signalType, option.f(), option.e(),
                option.g(), option.k(), option.j(), option.c()
            )
        }

        /**
         * Takes the two opposite corners of the bounds F0.Z_2.e gives for coordinates, corner (a,
         * b) and corner (c, d), and maps each through coordinates.D. It then builds o0.c_2 from
         * the e and f parts of the mapped top-left and bottom-right points, in that order.
         */
        @JvmStatic
        fun calculateRect(coordinates: F0.r_2): o0.c_2 {
            val bounds = F0.Z_2.e(coordinates)
            val topLeft = coordinates.D(Y6.e_2.j(bounds.a, bounds.b))
            val bottomRight = coordinates.D(Y6.e_2.j(bounds.c, bounds.d))
            return o0.c_2(o0.b_2.e(topLeft), o0.b_2.f(topLeft), o0.b_2.e(bottomRight), o0.b_2.f(bottomRight))
        }

        /**
         * Skips its body when changed is 0 and y() is true, calling L() instead. Otherwise it
         * reads an owner through k and reuses the object stored in the slot. When h(owner) reports
         * a change or the slot still holds the W.l_2.a marker, B7.c_2 is rebuilt for the owner and
         * saved with b0. The owner and that object both go to W.I_2.a. The scope from s(), if any,
         * gets A7.a_2 built from changed.
         */
        @JvmStatic
        fun observeLifecycle(composer: W.m_2, changed: Int) {
            val composerImpl = composer as W.q
            composerImpl.T(-1284080964)
            if (changed == 0 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val owner = composerImpl.k(a2.e_2.a) as androidx.lifecycle.w_2
                composerImpl.S(1783033571)
                val ownerChanged = composerImpl.h(owner)
                var effect = composerImpl.H()
                if (ownerChanged || effect === W.l_2.a) {
                    effect = B7.c_2(owner, 4)
                    composerImpl.b0(effect)
                }
                composerImpl.p(false)
                W.I_2.a(owner, effect as Function1<*, *>, composerImpl)
            }
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope.d = A7.a_2(changed, 1)
            }
        }

        /**
         * Lays out a photo preview box. When the low two bits of changed are 0, f(modifier) adds 4
         * or 2, and the body is skipped through L() only when the result's low bits are 2 and y()
         * is true. Two transitions are set up: lastSavedPhotoUrisTransition over pa.J_2.o of the
         * view model's j value, and skuGenerationTransition over its a value. The box modifier
         * comes from the caller's modifier and the theme's shape through xf.a_2. The first child
         * receives the first transition and the second animates on the other one with fixed enter
         * and exit specs.
         */
        @JvmStatic
        fun PhotoPreviewContent(modifier: i0.o_2, composer: W.m_2, changed: Int) {
            val composerImpl = composer as W.q
            composerImpl.T(1332139541)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val viewModel = composerImpl.k(F6.a_2.g) as D6.f_2
                val theme = composerImpl.k(g5.a_2.a) as e5.a_2
                val skuGeneration = viewModel.a
                val shape = theme.g.a
                val photosTransition = p0_2.c(
                    pa.J_2.o(viewModel.j.value as s6.e_2), "lastSavedPhotoUrisTransition", composerImpl, 48, 0
                )
                val skuTransition = p0_2.c(skuGeneration.value, "skuGenerationTransition", composerImpl, 48, 0)
                val boxModifier = xf.a_2.t(xf.a_2.s(modifier, shape))
                val measurePolicy = C.t_2.e(i0.b_2.e, false)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = i0.a_2.d(composerImpl, boxModifier)
                val constructor = H0.j.b
                composerImpl.V()
                // Depending on O, the node goes through l with H0.j.b or through e0. Then the
                // measure policy and local map are set through W.d_2.N, the key hash is written
                // only when O is set or H() differs from it, and the materialized modifier is set
                // last.
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.e0()
                }
                W.d_2.N(H0.j.f, composerImpl, measurePolicy)
                W.d_2.N(H0.j.e, composerImpl, localMap)
                val setCompositeKeyHash = H0.j.g
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    v.a_2.l(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                W.d_2.N(H0.j.d, composerImpl, materializedModifier)
                val modifierCompanion = i0.l_2.a
                pa.w_2.b(
                    photosTransition, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), A5.d_2(28),
                    null, null, e0.c_2.c(472443412, composerImpl, T6.e_2(shape, 1)), composerImpl, 197040, 12
                )
                val fillModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                val enter = v.w_2.a(null, 3)
                val exit = v.w_2.b(null, 3)
                androidx.compose.animation.a_2.b(
                    skuTransition, A5.d_2(29), fillModifier, enter, exit, o7.b_2.a, composerImpl, 224688, 0
                )
                composerImpl.p(true)
            }
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope.d = J6.l_2(modifier, changed, 17)
            }
        }

        /**
         * Draws a chat bubble whose text has clickable links, e-mail addresses and phone numbers.
         * Each of the first six arguments owns a three-bit group in dirty, filled from the
         * composer's checks only when the caller left that group 0. The groups for later arguments
         * are set outright by 0x36d80000, and the radii and leading content are tracked in dirty1
         * and dirty2. When every group matches its fixed pattern and y() holds, the body is
         * skipped. Otherwise the annotated text is built, a gesture handler is kept across calls,
         * and drawing goes to z0.c_2.b.
         */
        @JvmStatic
        fun BubbleText(
            text: String,
            direction: kk.f_2,
            shape: kk.h_2,
            textColor: Long,
            linkColor: Long,
            bubbleColor: Long,
            modifier: i0.o_2,
            style: Q0.J_2,
            softWrap: Boolean,
            overflow: Int,
            maxLines: Int,
            cornerRadius: Float,
            smallCornerRadius: Float,
            onLinkClick: Function1<*, *>,
            onLongClick: Function0<*>,
            leadingContent: Function2<*, *, *>,
            trailingContent: Function2<*, *, *>,
            composer: W.m_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as W.q
            composerImpl.T(-971736074)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(text)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(direction)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(shape)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.e(textColor)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.e(linkColor)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.e(bubbleColor)) 131072 else 65536)
            }
            dirty = dirty or 0x36d80000
            var dirty1 = changed1 or 6
            if ((changed1 and 0x70) == 0) {
                // A radius is compared through c only when its defaults bit, 0x800 or 0x1000, is
                // clear; with the default in use the group is forced to 16 or 128.
                dirty1 = dirty1 or (if ((defaults and 0x800) == 0 && composerImpl.c(cornerRadius)) 32 else 16)
            }
            if ((changed1 and 0x380) == 0) {
                dirty1 = dirty1 or (if ((defaults and 0x1000) == 0 && composerImpl.c(smallCornerRadius)) 256 else 128)
            }
            var dirty2 = dirty1 or 0x6c00
            val defaultLeading = defaults and 0x8000
            // With 0x8000 set in defaults, leading content counts as defaulted: dirty2 is rebuilt
            // from dirty1 with fixed bits instead of asking h about the lambda.
            if (defaultLeading != 0) {
                dirty2 = 0x36c00 or dirty1
            } else if ((changed1 and 0x70000) == 0) {
                dirty2 = dirty2 or (if (composerImpl.h(leadingContent)) 131072 else 65536)
            }
            dirty2 = dirty2 or 0x180000
            var currentModifier = modifier
            var currentStyle = style
            var currentSoftWrap = softWrap
            var currentOverflow = overflow
            var currentMaxLines = maxLines
            var currentRadius = cornerRadius
            var currentSmallRadius = smallCornerRadius
            var currentLinkClick: Function1<*, *> = onLinkClick
            var currentLongClick: Function0<*> = onLongClick
            var currentLeading: Function2<*, *, *> = leadingContent
            var currentTrailing: Function2<*, *, *> = trailingContent
            // Both words are masked and compared with fixed patterns; any group that differs makes
            // the body run even when y() is true.
            if ((dirty and 0x5b6db6db) == 306783378 && (0x2db6db and dirty2) == 599186 && composerImpl.y()) {
                composerImpl.L()
            } else {
                composerImpl.N()
                val modifierCompanion = i0.l_2.a
                // The first branch keeps the caller's values and only clears the radius groups
                // whose defaults bit is set. The second replaces style, click handlers, trailing
                // content, line limit, wrapping, overflow and modifier with fixed values every
                // time. It replaces the two radii, read from dimension resources, and the leading
                // content only when their defaults bits are set.
                if ((changed and 1) != 0 && !composerImpl.x()) {
                    composerImpl.L()
                    if ((defaults and 0x800) != 0) {
                        dirty2 = dirty2 and 0x70.inv()
                    }
                    if ((defaults and 0x1000) != 0) {
                        dirty2 = dirty2 and 0x380.inv()
                    }
                } else {
                    currentStyle = Q0.J_2.d
                    if ((defaults and 0x800) != 0) {
                        currentRadius = ob.f_2.p(composerImpl, R.dimen.zuic_bubble_radius)
                        dirty2 = dirty2 and 0x70.inv()
                    }
                    if ((defaults and 0x1000) != 0) {
                        currentSmallRadius = ob.f_2.p(composerImpl, R.dimen.zuic_bubble_radius_small)
                        dirty2 = dirty2 and 0x380.inv()
                    }
                    currentLinkClick = kl.c_2.c
                    currentLongClick = kl.d_2.c
                    if (defaultLeading != 0) {
                        currentLeading = kl.b_2.a
                    }
                    currentTrailing = kl.b_2.b
                    currentMaxLines = Int.MAX_VALUE
                    currentSoftWrap = true
                    currentOverflow = 1
                    currentModifier = modifierCompanion
                }
                composerImpl.q()
                // Highlights links, e-mail addresses and phone numbers found in the text.
                val builder = Q0.c_2()
                val textSpan = Q0.B_2(
                    textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                )
                val linkSpan = Q0.B_2(
                    linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, b1.j.c, null, 61438
                )
                val urlMatcher = Patterns.WEB_URL.matcher(text)
                val emailMatcher = Patterns.EMAIL_ADDRESS.matcher(text)
                val phoneMatcher = Patterns.PHONE.matcher(text)
                val textBuilder = builder.a
                // The plain text style is pushed before the text is appended and popped through
                // c(styleIndex) in the finally block, so the push is matched by the pop even if
                // annotating a match throws.
                val textRange = Q0.b_2(textBuilder.length, 0, 12, textSpan)
                val spanStyles = builder.e
                spanStyles.add(textRange)
                builder.b.add(textRange)
                val styleIndex = spanStyles.size - 1
                try {
                    textBuilder.append(text)
                    // The three matchers scan the same original text independently, so a stretch
                    // matched by more than one pattern receives one annotation per pattern, tagged
                    // URL, EMAIL or PHONE.
                    while (urlMatcher.find()) {
                        x_2.j(builder, urlMatcher.group(), urlMatcher, linkSpan, "URL")
                    }
                    while (emailMatcher.find()) {
                        x_2.j(builder, emailMatcher.group(), emailMatcher, linkSpan, "EMAIL")
                    }
                    while (phoneMatcher.find()) {
                        val phone = phoneMatcher.group()
                        // Phone matches shorter than six characters are not linked: "12345" is
                        // skipped while "555-1234", eight characters long, is linked.
                        if (phone.length >= 6) {
                            x_2.j(builder, phone, phoneMatcher, linkSpan, "PHONE")
                        }
                    }
                } finally {
                    builder.c(styleIndex)
                }
                val annotatedText = builder.d()
                composerImpl.S(-1795213696)
                // The layout result holder is created once with a null value and kept in the slot;
                // the same holder is given to the gesture handler and the text content below.
                var layoutResultState = composerImpl.H()
                val empty = W.l_2.a
                if (layoutResultState === empty) {
                    layoutResultState = W.d_2.G(null, W.S_2.f)
                    composerImpl.b0(layoutResultState)
                }
                val layoutResult = layoutResultState as W.X_2
                composerImpl.p(false)
                composerImpl.S(-1795210117)
                // The gesture handler is rebuilt when the dirty2 groups under 0x1c00 and 0xe000
                // hold 2048 and 16384, or when f reports a new annotated text; otherwise the
                // stored handler is reused.
                val gestureChanged = ((dirty2 and 0x1c00) == 2048) or
                    (((dirty2 and 0xe000) == 16384) or composerImpl.f(annotatedText))
                var gesture = composerImpl.H()
                if (gestureChanged || gesture === empty) {
                    gesture = kl.f_2(currentLongClick, layoutResult, annotatedText, currentLinkClick, null)
                    composerImpl.b0(gesture)
                }
                composerImpl.p(false)
                // The stored gesture object is attached to the current modifier through B0.H_2.a
                // keyed on Unit, and the result passes through
                // androidx.compose.foundation.layout.a_2.p with 2.
                val bubbleModifier = androidx.compose.foundation.layout.a_2.p(
                    currentModifier.e(B0.H_2.a(modifierCompanion, Unit, gesture as Function2<*, *, *>)), 2
                )
                val content = e0.c_2.b(
                    517773462, composerImpl,
                    T.u_2(
                        currentStyle, annotatedText, currentOverflow, currentSoftWrap, currentMaxLines,
                        currentTrailing, currentLeading, layoutResult
                    )
                )
                // The shifts move the groups of dirty and dirty2 into the positions matching
                // z0.c_2.b's own parameter order before they are combined.
                val shifted = dirty shr 3
                val shifted2 = dirty2 shl 9
                z0.c_2.b(
                    direction, shape, bubbleColor, textColor, currentRadius, currentSmallRadius, bubbleModifier,
                    content, composerImpl,
                    (shifted and 0x70) or ((shifted and 0xe) or 0xc00000) or ((dirty shr 9) and 0x380) or
                        (dirty and 0x1c00) or (0xe000 and shifted2) or (shifted2 and 0x70000)
                )
            }
            // The restart lambda receives the values after defaulting, not the raw arguments,
            // together with the original changed words and defaults.
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope.d = kl.e_2(
                    text, direction, shape, textColor, linkColor, bubbleColor, currentModifier, currentStyle,
                    currentSoftWrap, currentOverflow, currentMaxLines, currentRadius, currentSmallRadius,
                    currentLinkClick, currentLongClick, currentLeading, currentTrailing, changed, changed1, defaults
                )
            }
        }

        /**
         * Sets up a lazily laid out pager from a pager state and layout options. Each argument
         * gets a group of bits in dirty or dirty1, and the body is skipped only when all groups
         * match their patterns and y() holds. Each derived object is kept in a slot and rebuilt
         * only when the arguments it depends on change: the page count lambda, item provider,
         * measure policy, semantics, fling, bring-into-view and beyond-bounds objects. They are
         * combined into one modifier chain and passed with the item provider, state.u and the
         * measure policy to F.G_2.a.
         */
        @JvmStatic
        fun LazyPagerContent(
            modifier: i0.o_2,
            state: G.e_2,
            contentPadding: C.m0_2,
            reverseLayout: Boolean,
            orientation: z.W_2,
            flingBehavior: A.i,
            userScrollEnabled: Boolean,
            beyondViewportPageCount: Int,
            pageSpacing: Float,
            pageSize: G.m_2,
            nestedScrollConnection: A0.a_2,
            keyProvider: Function1<*, *>,
            horizontalAlignment: i0.e_2,
            verticalAlignment: i0.f_2,
            snapPosition: A.n_2,
            pageContent: e0.b_2,
            composer: W.m_2,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as W.q
            composerImpl.T(538371694)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(reverseLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(orientation)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.f(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.g(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.d(beyondViewportPageCount)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.c(pageSpacing)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.f(pageSize)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.h(nestedScrollConnection)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(keyProvider)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.f(horizontalAlignment)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.f(verticalAlignment)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.f(snapPosition)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(pageContent)) 131072 else 65536)
            }
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composerImpl.y()) {
                composerImpl.L()
            } else {
                // A negative beyondViewportPageCount throws IllegalArgumentException before
                // anything is stored; the message is built by P_2.i from the count and the fixed
                // text.
                require(beyondViewportPageCount >= 0) {
                    P_2.i(
                        beyondViewportPageCount,
                        "beyondViewportPageCount should be greater than or equal to 0, you selected "
                    )
                }
                val stateBits = dirty and 0x70
                var pageCountValue = composerImpl.H()
                val empty = W.l_2.a
                // A state group of 32 rebuilds the page count lambda; G.g_2 gets 1 here and 0 for
                // the current page lambda further on, both bound to the same state.
                if (stateBits == 32 || pageCountValue === empty) {
                    pageCountValue = G.g_2(state, 1)
                    composerImpl.b0(pageCountValue)
                }
                val pageCount = pageCountValue as Function0<*>
                val shifted3 = dirty shr 3
                val stateArgBits = shifted3 and 0xe
                val shifted12 = dirty1 shr 12
                val itemProviderBits = stateArgBits or (shifted12 and 0x70) or ((dirty1 shl 3) and 0x380)
                val latestContent = W.d_2.J(pageContent, composerImpl)
                val latestKey = W.d_2.J(keyProvider, composerImpl)
                // Each check of the form ((bits xor 6) > 4 && f(x)) || (bits and 6) == 4 reads one
                // group. Bits 4 count as changed without asking. Bits 2 count as unchanged, since
                // (2 xor 6) is 4 and (2 and 6) is 2. Bits 0 give (0 xor 6) = 6, so f on the
                // argument decides. The item provider also depends on the latest content and key
                // lambdas and the page count.
                val itemProviderChanged =
                    ((((itemProviderBits and 0xe) xor 6) > 4 && composerImpl.f(state)) || (itemProviderBits and 6) == 4) or
                        composerImpl.f(latestContent) or composerImpl.f(latestKey) or composerImpl.f(pageCount)
                var itemProviderValue = composerImpl.H()
                if (itemProviderChanged || itemProviderValue === empty) {
                    val policy = W.S_2.d
                    // The content lambdas are wrapped in two derived values with policy W.S_2.d,
                    // the second built from the first and the state. The object kept in the slot
                    // is D.m_2 built with the name value and the getValue signature on the second.
                    val intervalContent = W.d_2.z(D.o_2(latestContent, latestKey, pageCount, 1), policy)
                    val itemProviderState = W.d_2.z(A4.c_2(8, intervalContent, state), policy)
                    itemProviderValue = D.m_2(
                        0, 2, W.T0_2::class.java, itemProviderState, "value", "getValue()Ljava/lang/Object;"
                    )
                    composerImpl.b0(itemProviderValue)
                }
                val itemProvider = itemProviderValue as Si.j
                var scopeHolder = composerImpl.H()
                // The scope holder is created only while the slot still holds the marker, so the
                // scope from W.I_2.g is reused by every later call.
                if (scopeHolder === empty) {
                    val holder = W.x_2(W.I_2.g(composerImpl))
                    composerImpl.b0(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as W.x_2).a
                var currentPageValue = composerImpl.H()
                if (stateBits == 32 || currentPageValue === empty) {
                    currentPageValue = G.g_2(state, 0)
                    composerImpl.b0(currentPageValue)
                }
                val currentPage = currentPageValue as Function0<*>
                val reverseBits = dirty and 0x1c00
                val shifted6 = dirty shr 6
                val shifted18 = dirty1 shl 18
                val measureBits = (0xfff0 and dirty) or (shifted6 and 0x70000) or (shifted6 and 0x380000) or
                    (shifted6 and 0x1c00000) or (shifted18 and 0xe000000) or (shifted18 and 0x70000000)
                val measureArgsChanged =
                    ((((measureBits and 0x70) xor 0x30) > 32 && composerImpl.f(state)) || (measureBits and 0x30) == 32) or
                        ((((measureBits and 0x380) xor 0x180) > 256 && composerImpl.f(contentPadding)) ||
                            (measureBits and 0x180) == 256) or
                        ((((measureBits and 0x1c00) xor 0xc00) > 2048 && composerImpl.g(reverseLayout)) ||
                            (measureBits and 0xc00) == 2048) or
                        ((((0xe000 and measureBits) xor 0x6000) > 16384 && composerImpl.f(orientation)) ||
                            (measureBits and 0x6000) == 16384) or
                        ((((0xe000000 and measureBits) xor 0x6000000) > 67108864 && composerImpl.f(horizontalAlignment)) ||
                            (measureBits and 0x6000000) == 67108864) or
                        ((((0x70000000 and measureBits) xor 0x30000000) > 536870912 && composerImpl.f(verticalAlignment)) ||
                            (measureBits and 0x30000000) == 536870912) or
                        ((((measureBits and 0x380000) xor 0x180000) > 1048576 && composerImpl.c(pageSpacing)) ||
                            (measureBits and 0x180000) == 1048576) or
                        ((((0x1c00000 and measureBits) xor 0xc00000) > 8388608 && composerImpl.f(pageSize)) ||
                            (measureBits and 0xc00000) == 8388608)
                val snapChanged = (((shifted12 and 0xe) xor 6) > 4 && composerImpl.f(snapPosition)) ||
                    (shifted12 and 6) == 4
                // The measure policy depends on every layout argument, the snap position, the
                // current page lambda, beyondViewportPageCount and the coroutine scope; a change
                // in any of them rebuilds A_2.
                val measurePolicyChanged = measureArgsChanged or snapChanged or composerImpl.f(currentPage) or
                    ((((measureBits and 0x70000) xor 0x30000) > 131072 && composerImpl.d(beyondViewportPageCount)) ||
                        (measureBits and 0x30000) == 131072) or
                    composerImpl.f(coroutineScope)
                var measurePolicyValue = composerImpl.H()
                if (measurePolicyChanged || measurePolicyValue === empty) {
                    measurePolicyValue = A_2(
                        state, orientation, contentPadding, reverseLayout, pageSpacing, pageSize, itemProvider,
                        currentPage, verticalAlignment, horizontalAlignment, beyondViewportPageCount, snapPosition,
                        coroutineScope
                    )
                    composerImpl.b0(measurePolicyValue)
                }
                val measurePolicy = measurePolicyValue as Function2<*, *, *>
                val vertical = orientation == z.W_2.Vertical
                val semanticsChanged =
                    (((stateArgBits xor 6) > 4 && composerImpl.f(state)) || (shifted3 and 6) == 4) or
                        composerImpl.g(vertical)
                var semanticsValue = composerImpl.H()
                if (semanticsChanged || semanticsValue === empty) {
                    semanticsValue = D.d_2(state, vertical, 1)
                    composerImpl.b0(semanticsValue)
                }
                val semanticState = semanticsValue as F.c0_2
                // The fling object Q wraps the behaviour together with the state and is rebuilt
                // when the state group is 32 or the group under 0x70000 holds 131072.
                val flingChanged = (stateBits == 32) or ((dirty and 0x70000) == 131072)
                var flingValue = composerImpl.H()
                if (flingChanged || flingValue === empty) {
                    flingValue = Q(flingBehavior, state)
                    composerImpl.b0(flingValue)
                }
                val pagerFling = flingValue as Q
                val localSpec = composerImpl.k(z.g_2.a) as z.d_2
                val bringIntoViewChanged = (stateBits == 32) or composerImpl.f(localSpec)
                var bringIntoViewValue = composerImpl.H()
                if (bringIntoViewChanged || bringIntoViewValue === empty) {
                    bringIntoViewValue = G.o_2(state, localSpec)
                    composerImpl.b0(bringIntoViewValue)
                }
                val bringIntoViewSpec = bringIntoViewValue as G.o_2
                val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.e(state.y).e(state.w_3), itemProvider, semanticState, orientation,
                    userScrollEnabled, reverseLayout
                )
                val verticalOrientation = orientation == z.W_2.Vertical
                val modifierCompanion = i0.l_2.a
                // With user scrolling off, the scroll step adds only the companion. With it on,
                // O0.l_2.a is added with false and a G.u_2 built from the orientation, state and
                // scope.
                val scrollModifier = if (userScrollEnabled) {
                    layoutModifier.e(O0.l_2.a(modifierCompanion, false, G.u_2(verticalOrientation, state, coroutineScope)))
                } else {
                    layoutModifier.e(modifierCompanion)
                }
                // beyondBoundsBits joins the state group with the beyondViewportPageCount group
                // shifted down by 18, so both can be read by the low checks below.
                val beyondBoundsBits = stateArgBits or ((dirty shr 18) and 0x70)
                val beyondBoundsChanged =
                    ((((beyondBoundsBits and 0xe) xor 6) > 4 && composerImpl.f(state)) || (beyondBoundsBits and 6) == 4) or
                        ((((beyondBoundsBits and 0x70) xor 0x30) > 32 && composerImpl.d(beyondViewportPageCount)) ||
                            (beyondBoundsBits and 0x30) == 32)
                var beyondBoundsValue = composerImpl.H()
                if (beyondBoundsChanged || beyondBoundsValue === empty) {
                    beyondBoundsValue = G.n_2(state, beyondViewportPageCount)
                    composerImpl.b0(beyondBoundsValue)
                }
                val beyondBoundsState = beyondBoundsValue as G.n_2
                val layoutDirection = composerImpl.k(I0.o0_2.l) as c1.k_2
                // The chain is assembled inside out: scrolling, then the beyond-bounds modifier
                // from F.G_2.m, then pa.y_2.n with fling and bring-into-view, then B0.H_2.a keyed
                // on state, and finally the nested scroll connection.
                F.G_2.a(
                    itemProvider,
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        pa.y_2.n(
                            F.G_2.m(
                                scrollModifier, beyondBoundsState, state.v, reverseLayout, layoutDirection,
                                orientation, userScrollEnabled, composerImpl,
                                0x200 or reverseBits or ((dirty shl 3) and 0x70000) or (dirty and 0x380000)
                            ),
                            state, orientation, userScrollEnabled, reverseLayout, pagerFling, state.q_2,
                            bringIntoViewSpec, composerImpl, 0
                        ).e(B0.H_2.a(modifierCompanion, state, G.j(state, null))),
                        nestedScrollConnection
                    ),
                    state.u, measurePolicy, composerImpl, 0
                )
            }
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope.d = G.f_2(
                    modifier, state, contentPadding, reverseLayout, orientation, flingBehavior, userScrollEnabled,
                    beyondViewportPageCount, pageSpacing, pageSize, nestedScrollConnection, keyProvider,
                    horizontalAlignment, verticalAlignment, snapPosition, pageContent, changed, changed1
                )
            }
        }

        /**
         * Shows a component's children with enter and exit transitions driven by a computed
         * visibility. Visibility comes from V3.a_2.y over the model, offset, state fields and an
         * index derived through s4.e_2.E. It is kept in a holder rebuilt only when
         * f(componentState) reports a change, so a new uiModel, index or offset alone keeps the
         * old holder. A second holder is true only when visible and the model's enter and exit
         * equal v.B_2.b and C_2.b. Zd.w_2 goes to W.I_2.d keyed on visibility, and each child of
         * uiModel.c gets its own a_2.c call.
         */
        @JvmStatic
        fun ComponentContent(
            uiModel: t0_2,
            index: Int,
            offset: Long,
            componentState: v_2,
            pseudoState: V_2,
            onEventSent: Function1<*, *>,
            childContent: Li.g_2,
            modifier: i0.o_2,
            composer: W.m_2,
            changed: Int
        ) {
            val composerImpl = composer as W.q
            composerImpl.T(1706713529)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(uiModel)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.e(offset)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.f(componentState)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(pseudoState)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(onEventSent)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(childContent)) 1048576 else 524288)
            }
            if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 8388608 else 4194304)
            }
            if ((dirty and 0x16db6db) == 4793490 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val stateChanged = composerImpl.f(componentState)
                var visibleValue = composerImpl.H()
                val empty = W.l_2.a
                val policy = W.S_2.f
                if (stateChanged || visibleValue === empty) {
                    val stateIndex = s4.e_2.E(index, componentState.e)
                    visibleValue = W.d_2.G(
                        V3.a_2.y(
                            uiModel.a, offset, componentState.a, componentState.b, stateIndex, uiModel.d,
                            uiModel.b as Map<*, *>, componentState.g, componentState.d
                        ),
                        policy
                    )
                    composerImpl.b0(visibleValue)
                }
                val visibleState = visibleValue as W.X_2
                val visible = visibleState.value as Boolean
                val visibleChanged = composerImpl.f(visible)
                var animatedValue = composerImpl.H()
                val exit = uiModel.f
                val enter = uiModel.e
                if (visibleChanged || animatedValue === empty) {
                    animatedValue = W.d_2.G(
                        (visibleState.value as Boolean) && enter == v.B_2.b && exit == C_2.b,
                        policy
                    )
                    composerImpl.b0(animatedValue)
                }
                val animatedState = animatedValue as W.X_2
                val effectKey = visibleState.value as Boolean
                val effectChanged = composerImpl.f(visibleState) or composerImpl.f(animatedState)
                var effect = composerImpl.H()
                if (effectChanged || effect === empty) {
                    effect = Zd.w_2(visibleState, animatedState, null)
                    composerImpl.b0(effect)
                }
                W.I_2.d(effect as Function2<*, *, *>, composerImpl, effectKey)
                for (child in uiModel.c) {
                    androidx.compose.animation.a_2.c(
                        animatedState.value as Boolean, modifier, enter, exit, null,
                        e0.c_2.b(
                            144887471, composerImpl,
                            Zd.x_2(child, index, offset, componentState, modifier, pseudoState, childContent, onEventSent, dirty)
                        ),
                        composerImpl, 196608, 16
                    )
                }
            }
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope.d = Zd.b_2(
                    uiModel, index, offset, componentState, pseudoState, onEventSent, childContent, modifier, changed
                )
            }
        }

        /**
         * Returns three strings: the simple class name, toString, and a line holding the cause and
         * the stack trace from Log. An IllegalStateException with message "boom" gives
         * "IllegalStateException" and "java.lang.IllegalStateException: boom", and with no cause
         * the third line begins "Cause: null".
         */
        @JvmStatic
        fun getErrorDetails(error: Throwable): List<String> {
            val cause = error.cause
            val stackTrace = Log.getStackTraceString(error)
            return listOf(
                error.javaClass.simpleName,
                error.toString(),
                "Cause: $cause, Stacktrace: $stackTrace"
            )
        }

        /**
         * Draws the drawable in the bottom-right corner of the bitmap, which must be mutable for
         * the Canvas to accept it. A bitmap taller than wide gets a box of 50% of its width and
         * 15% of its height; a square or landscape one gets 25% and 10%. Both ratios of box to
         * intrinsic size go through Gj.d_2.o with 1.0f, and the smaller result scales the
         * drawable, keeping its aspect. The drawable is rendered into a separate ARGB_8888 bitmap
         * that is recycled after drawing, and its bounds stay changed afterwards.
         */
        @JvmStatic
        fun drawWatermark(bitmap: Bitmap, drawable: Drawable) {
            val canvas = Canvas(bitmap)
            val portrait = bitmap.height > bitmap.width
            val widthRatio = if (portrait) 0.5f else 0.25f
            val heightRatio = if (portrait) 0.15f else 0.1f
            val maxWidth = bitmap.width * widthRatio
            val maxHeight = bitmap.height * heightRatio
            // For a 1000 x 2000 bitmap the box is 500 x 300, so a 200 x 100 drawable gives ratios
            // 2.5 and 3.0 before Gj.d_2.o is applied to each.
            val scale = min(
                Gj.d_2.o(maxWidth / drawable.intrinsicWidth, 1.0f),
                Gj.d_2.o(maxHeight / drawable.intrinsicHeight, 1.0f)
            )
            val width = (drawable.intrinsicWidth * scale).toInt()
            val height = (drawable.intrinsicHeight * scale).toInt()
            drawable.setBounds(0, 0, width, height)
            val watermark = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawable.draw(Canvas(watermark))
            // The margin is 5% of the shorter side, 50 px for 1000 x 2000, so the watermark's left
            // edge sits at the bitmap width minus the watermark width minus 50.
            val margin = min(bitmap.width, bitmap.height) * 0.05f
            canvas.drawBitmap(
                watermark,
                bitmap.width - watermark.width - margin,
                bitmap.height - watermark.height - margin,
                Paint(7)
            )
            watermark.recycle()
        }

        /**
         * Keeps argument order and drops only empty strings: "" is removed but " " stays, and no
         * arguments give an empty array.
         */
        @JvmStatic
        fun filterNonEmpty(vararg values: String): Array<String> =
            values.filter { it.isNotEmpty() }.toTypedArray()

        /**
         * The message comes first and is evaluated by the caller even when the condition holds.
         */
        @JvmStatic
        fun checkRequirement(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * NaN is checked before infinity, and the message starts with the given name: name "scale"
         * with positive infinity gives "scale must not be infinite".
         */
        @JvmStatic
        fun checkFiniteFloat(name: String, value: Float) {
            if (value.isNaN()) {
                throw IllegalArgumentException(name + " must not be NaN")
            }
            if (value.isInfinite()) {
                throw IllegalArgumentException(name + " must not be infinite")
            }
        }

        /**
         * Zero passes; any negative value throws an IllegalArgumentException without a message.
         */
        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Throws a NullPointerException carrying the message when value is null; any non-null
         * value, including an empty string, passes.
         */
        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Copies everything from read to write. Passing the same object for both fails the require
         * with IllegalArgumentException. When both are n_2, the copy is delegated to write.j with
         * Long.MAX_VALUE as limit; otherwise copyBytesWithLimit runs with that same limit.
         */
        @JvmStatic
        suspend fun copyChannelTo(read: io.ktor.utils.io.r_2, write: io.ktor.utils.io.o_2): Long {
            require(read !== write)
            if (read is io.ktor.utils.io.n_2 && write is io.ktor.utils.io.n_2) {
                return write.j(read, Long.MAX_VALUE)
            }
            return copyBytesWithLimit(read, write, Long.MAX_VALUE)
        }

        /**
         * Copies up to limit bytes from read to write through one buffer taken from the Zh.b_2.a
         * pool and handed back in finally on every exit path. Each round bounds the buffer by the
         * smaller of its f and the bytes still allowed, reads, then writes, and a read of -1 ends
         * the copy. With limit 10 and rounds of 8 bytes, the second round is bounded to 2 and the
         * loop ends once remaining reaches 0. The return value is the number of bytes copied.
         */
        @JvmStatic
        suspend fun copyBytesWithLimit(read: io.ktor.utils.io.r_2, write: io.ktor.utils.io.o_2, limit: Long): Long {
            val buffer = Zh.b_2.a.j() as ai.b_2
            // flushWhenIdle is true when write's b is false; then l(1) is called on write whenever
            // read's m() reports 0 after a round.
            val flushWhenIdle = !(write as io.ktor.utils.io.n_2).b
            var copied = 0L
            try {
                while (true) {
                    val remaining = limit - copied
                    if (remaining == 0L) {
                        break
                    }
                    buffer.f(min(buffer.f.toLong(), remaining).toInt())
                    val size = (read as io.ktor.utils.io.n_2).s(buffer)
                    if (size == -1) {
                        break
                    }
                    val output = write as io.ktor.utils.io.n_2
                    output.N(buffer)
                    // After N, P runs only when the buffer's c is still greater than its b.
                    if (buffer.c > buffer.b) {
                        output.P(buffer)
                    }
                    copied += size.toLong()
                    if (flushWhenIdle && (read as io.ktor.utils.io.n_2).m() == 0) {
                        output.l(1)
                    }
                }
                // A failure in any step is passed to i on write before being rethrown, and the
                // buffer still goes back to the pool.
                return copied
            } catch (e: Throwable) {
                (write as io.ktor.utils.io.n_2).i(e)
                throw e
            } finally {
                buffer.k(Zh.b_2.a)
            }
        }

        /**
         * Decodes bytes from input into a string of at most max chars. Segments come from input
         * through ai.c_2 helpers. The bytes between each segment's b and c are decoded into a
         * CharBuffer of 8192 chars whose limit is lowered to the chars still allowed, and the
         * decoded chars are appended to the builder. Malformed or unmappable results go to
         * Yh.a_2.e. When the decoder underflows with bytes left over, chunkSize grows by one so
         * the next request asks for more; otherwise it resets to 1.
         */
        @JvmStatic
        fun decodeToString(decoder: CharsetDecoder, input: Zh.d_2, max: Int): String {
            // The builder's starting capacity is the smaller of max and input.G().
            val builder = StringBuilder(min(max.toLong(), input.G()).toInt())
            val buffer = CharBuffer.allocate(8192)
            var copied = 0
            var current = ai.c_2.e(input, 1)
            if (current != null) {
                var size = 1
                var chunkSize = 1
                while (true) {
                    var remaining: Int
                    try {
                        remaining = current.c - current.b
                        if (remaining >= size) {
                            val left = max - copied
                            // Once max chars are decoded, size is set to 0, which ends the loop
                            // after the segment in hand is handed back through ai.c_2.a. For max 3
                            // and ten single-byte chars, the first decode is bounded to 3 chars,
                            // left is 0 on the next round, and the string has 3 chars.
                            if (left == 0) {
                                size = 0
                            } else {
                                val source = w_2.g0(current.b, current.a, remaining)
                                (buffer as Buffer).clear()
                                if (left < 8192) {
                                    (buffer as Buffer).limit(left)
                                }
                                val result = decoder.decode(source, buffer, false)
                                (buffer as Buffer).flip()
                                copied += buffer.remaining()
                                builder.append(buffer)
                                if (result.isMalformed || result.isUnmappable) {
                                    Yh.a_2.e(result)
                                }
                                chunkSize = if (result.isUnderflow && source.hasRemaining()) chunkSize + 1 else 1
                                // The decoder must not move the source's limit, and check throws
                                // IllegalStateException if it did; the segment is then advanced by
                                // the bytes the decoder consumed.
                                check(source.limit() == remaining) { "Buffer's limit change is not allowed" }
                                current.c(source.position())
                                size = chunkSize
                            }
                            remaining = current.c - current.b
                        }
                    } catch (e: Throwable) {
                        ai.c_2.a(input, current)
                        throw e
                    }
                    // An emptied segment is swapped for the next through ai.c_2.f. One still
                    // holding at least size bytes, with f minus e of at least 8, is kept.
                    // Otherwise it is handed back and ai.c_2.e is asked again with size. A null
                    // next segment ends the loop.
                    val next = when {
                        remaining == 0 -> ai.c_2.f(input, current)
                        remaining >= size && current.f - current.e >= 8 -> current
                        else -> {
                            ai.c_2.a(input, current)
                            ai.c_2.e(input, size)
                        }
                    }
                    if (next == null) {
                        break
                    }
                    current = next
                    if (size <= 0) {
                        ai.c_2.a(input, current)
                        break
                    }
                }
            }
            // Flushes whatever the decoder still holds.
            while (true) {
                (buffer as Buffer).clear()
                // The final pass also respects max and repeats only while the decoder reports
                // overflow, which happens when the 8192-char buffer or the remaining allowance
                // fills.
                val left = max - copied
                if (left == 0) {
                    break
                }
                if (left < 8192) {
                    (buffer as Buffer).limit(left)
                }
                val result = decoder.decode(Yh.a_2.b, buffer, true)
                (buffer as Buffer).flip()
                copied += buffer.remaining()
                builder.append(buffer)
                if (result.isUnmappable || result.isMalformed) {
                    Yh.a_2.e(result)
                }
                if (!result.isOverflow) {
                    break
                }
            }
            return builder.toString()
        }

        /**
         * Compares values structurally. Byte, int, long and double arrays use Arrays.equals, so
         * double arrays treat NaN as equal to NaN and 0.0 as differing from -0.0. Object arrays
         * and lists recurse element by element. Maps need the same size, with every key of first
         * present in second under a deeply equal value. Pairs of different kinds, such as a List
         * and an Array, and other array types such as FloatArray fall to ==, which compares arrays
         * by identity.
         */
        @JvmStatic
        fun deepEquals(first: Any?, second: Any?): Boolean {
            if (first is ByteArray && second is ByteArray) {
                return Arrays.equals(first, second)
            }
            if (first is IntArray && second is IntArray) {
                return Arrays.equals(first, second)
            }
            if (first is LongArray && second is LongArray) {
                return Arrays.equals(first, second)
            }
            if (first is DoubleArray && second is DoubleArray) {
                return Arrays.equals(first, second)
            }
            if (first is Array<*> && second is Array<*>) {
                return first.size == second.size && first.indices.all { deepEquals(first[it], second[it]) }
            }
            if (first is List<*> && second is List<*>) {
                return first.size == second.size && first.indices.all { deepEquals(first[it], second[it]) }
            }
            if (first is Map<*, *> && second is Map<*, *>) {
                // Two maps each holding key "a" with an equal IntArray value are equal here, even
                // though == on those maps would compare the arrays by identity.
                return first.size == second.size && first.all { (key, value) ->
                    second.containsKey(key) && deepEquals(value, second[key])
                }
            }
            return first == second
        }

        /**
         * Loads a typeface from app assets by name. A non-String name, a null c on assetsProvider,
         * a null path from b, or a null result from activityProvider.a() each give null instead of
         * throwing. Typeface.createFromAsset itself throws a RuntimeException when no asset exists
         * at the path.
         */
        @JvmStatic
        fun loadAssetTypeface(fontName: Any?, assetsProvider: Ie.a_2, activityProvider: Ie.a_2): Typeface? {
            if (fontName !is String) {
                return null
            }
            val path = assetsProvider.c?.let { (it.a as Xg.d_2).b(fontName) } ?: return null
            val assets = activityProvider.a()?.assets ?: return null
            return Typeface.createFromAsset(assets, path)
        }

        /**
         * Turns only the empty string into null; null stays null and " " is returned unchanged.
         */
        @JvmStatic
        fun emptyToNull(value: String?): String? =
            if (value != null && value.isEmpty()) null else value

        /**
         * Encodes input from index from up to, but not including, to into a new Zh.c_2 and returns
         * what its i() yields. On failure the builder is closed before the exception is rethrown.
         * An empty range leaves the builder untouched before i() is called.
         */
        @JvmStatic
        fun encodeToBuffer(encoder: CharsetEncoder, input: String, from: Int, to: Int): Zh.d_2 {
            val builder = Zh.c_2()
            try {
                encodeInto(encoder, builder, input, from, to)
                return builder.i()
            } catch (e: Throwable) {
                builder.close()
                throw e
            }
        }

        /**
         * Encodes the chars between from and to into destination through buffers requested from
         * ai.c_2.g. Each call to Yh.a_2.b reports how many chars it consumed, which must not be
         * negative. The next request size is 0 once start reaches to, 8 when nothing was consumed
         * and 1 otherwise. For "abc" consumed in one call, start jumps from 0 to 3 and the loop
         * stops. d() runs on destination after each phase.
         */
        @JvmStatic
        fun encodeInto(encoder: CharsetEncoder, destination: Zh.c_2, input: CharSequence, from: Int, to: Int) {
            if (from >= to) {
                return
            }
            var start = from
            var buffer = ai.c_2.g(destination, 1, null)
            try {
                while (true) {
                    val encoded = Yh.a_2.b(encoder, input, start, to, buffer)
                    check(encoded >= 0)
                    start += encoded
                    val size = when {
                        start >= to -> 0
                        encoded == 0 -> 8
                        else -> 1
                    }
                    if (size <= 0) {
                        break
                    }
                    buffer = ai.c_2.g(destination, size, buffer)
                }
            } finally {
                destination.d()
            }
            // Writes out what the encoder still holds.
            var tail = ai.c_2.g(destination, 1, null)
            var size = 1
            try {
                while (true) {
                    // The tail phase keeps requesting another buffer through ai.c_2.g until
                    // Yh.a_2.a returns true.
                    size = if (Yh.a_2.a(encoder, tail)) 0 else size + 1
                    if (size <= 0) {
                        return
                    }
                    tail = ai.c_2.g(destination, 1, tail)
                }
            } finally {
                destination.d()
            }
        }
    }

    /**
     * Subclasses decide how a warning message is reported.
     */
    abstract fun onWarning(message: String)

    /**
     * Implemented by subclasses; receives two g1.f_2 values, either of which may be null.
     */
    abstract fun onItemChanged(waiter: g1.f_2?, next: g1.f_2?)

    /**
     * Implemented by subclasses; both the g1.f_2 and the thread may be null.
     */
    abstract fun onThreadChanged(waiter: g1.f_2?, thread: Thread?)

    /**
     * The Boolean result comes from the subclass, given the g1.g_2 target, an expected g1.c_2 and
     * a replacement; all three may be null.
     */
    abstract fun compareAndSetListeners(future: g1.g_2?, expected: g1.c_2?, update: g1.c_2?): Boolean

    /**
     * The Boolean result comes from the subclass, given the g1.g_2 target and expected and
     * replacement values of any type, each of which may be null.
     */
    abstract fun compareAndSetValue(future: g1.g_2?, expected: Any?, update: Any?): Boolean

    /**
     * The Boolean result comes from the subclass, given the g1.g_2 target with an expected and a
     * replacement g1.f_2; all three may be null.
     */
    abstract fun compareAndSetWaiters(future: g1.g_2?, expected: g1.f_2?, update: g1.f_2?): Boolean

    /**
     * Declared to throw androidx.datastore.preferences.protobuf.B_2, which Java callers must catch
     * or declare; takes a byte array with an offset and a length.
     */
    @Throws(androidx.datastore.preferences.protobuf.B_2::class)
    abstract fun readString(bytes: ByteArray, offset: Int, length: Int): String

    /**
     * Accepts every item unless a subclass overrides it.
     */
    open fun isSupported(item: T8.m0_2): Boolean = true

    /**
     * Implemented by subclasses, which receive the source string and a destination array with an
     * offset and a length, and return an Int.
     */
    abstract fun encodeToBytes(source: String, destination: ByteArray, offset: Int, length: Int): Int
}
