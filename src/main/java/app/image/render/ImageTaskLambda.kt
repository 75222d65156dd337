/*
 * Runs one of many small, unrelated tasks chosen by an integer id, so a single Function0 type can
 * stand in for each of them. The constructor stores a payload and the id. Each invoke casts the
 * payload to the type that task expects and returns that task's value, or Unit when the task only
 * has side effects. The larger tasks decode a GIF into an animated drawable, render an SVG into a
 * bitmap, flush pending layout and node invalidations, route a message action to one of three
 * callbacks, and read a stored UI variant.
 */
package app.image.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.webkit.URLUtil
import app.imagedb.ActionModel
import java.util.Stack
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView
import zendesk.ui.android.common.retryerror.RetryErrorView

/**
 * Implements Function0 directly so any branch below can be passed wherever a no-argument function
 * is expected; the id alone decides what invoke does.
 */
class ImageTaskLambda(payload: Any?, taskId: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Selects the branch in invoke: ids 0 to 28 each have their own case, and any other value
     * falls through to the else case.
     */
    @JvmField
    val taskId: Int = taskId

    /**
     * Holds no fixed type; each branch casts it, so a payload that does not match the id throws
     * ClassCastException when invoke runs, not at construction.
     */
    @JvmField
    val payload: Any? = payload

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The when expression is the return value, so branches that only act on their payload end
        // with Unit.
        return when (taskId) {
            0 -> (payload as ActionModel).d as CoroutineScope
            1 -> (payload as GenericWrapper).L0()
            2 -> run {
                // Process start time on the System.nanoTime() clock
                if ((payload as y9.e_2 as Oc.c_2).a >= 24) {
                    // Worked example: elapsedRealtime 10000 ms and a process start of 7000 ms give
                    // 3000 ms, which is 3,000,000,000 ns subtracted from the current nanoTime.
                    val bootTime = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
                    System.nanoTime() - TimeUnit.MILLISECONDS.toNanos(bootTime)
                } else {
                    g9.h_2.m
                }
            }
            3 -> (payload as Nh.f_2 as Nh.d_2).d()
            4 -> {
                ((payload as ButtonView).v.a as Function0<*>).invoke()
                Unit
            }
            5 -> (payload as Ch.z_2).c
            6 -> run {
                // Decode an animated GIF into a movie drawable
                val decoder = payload as D4.t_2
                val sourceData = decoder.b
                // When decoder.d is set the source is first passed through D4.q and wrapped by
                // wj.b_2.c; otherwise the raw source is decoded. use closes the input even if
                // decoding throws.
                val input: wj.l_2 = if (decoder.d) wj.b_2.c(D4.q(sourceData.t())) else sourceData.t()
                val movie: Movie? = input.use { Movie.decodeStream(it.F()) }
                // Movie.decodeStream returns null for data it cannot parse, and a zero-sized movie
                // cannot be drawn, so both cases abort with the same error.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                val options = decoder.c
                // RGB_565 has no alpha channel, so it is only chosen when the movie is opaque and
                // options.g allows it; otherwise the requested config is used.
                val config = if (movie.isOpaque && options.g) {
                    Bitmap.Config.RGB_565
                } else {
                    val requested = options.b
                    // A HARDWARE bitmap cannot be drawn into with a software Canvas, so frames
                    // fall back to ARGB_8888.
                    if (requested == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else requested
                }
                val drawable = F4.b_2(movie, config, options.e)
                val parameters = options.l
                // A missing parameter defaults to -1; -1 and any non-negative count pass, while -2
                // or lower throws.
                val repeatCount = (parameters.b("coil#repeat_count") as Int?) ?: -1
                if (repeatCount < -1) {
                    throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
                }
                drawable.q = repeatCount
                val onStart = parameters.b("coil#animation_start_callback") as Function0<*>?
                val onEnd = parameters.b("coil#animation_end_callback") as Function0<*>?
                if (onStart != null || onEnd != null) {
                    // A callback wrapper is added only when at least one of the two callbacks
                    // exists, so an unconfigured request leaves e untouched.
                    drawable.e.add(R4.b_2(0, onStart, onEnd))
                }
                if (parameters.b("coil#animated_transformation") != null) {
                    throw ClassCastException()
                }
                drawable.r = null
                drawable.s = P4.b_2.UNCHANGED
                drawable.t = false
                // Redraws the drawable after r, s and t have been reset.
                drawable.invalidateSelf()
                D4.h_2(drawable, false)
            }
            7 -> run {
                // Render an SVG document into a bitmap
                val decoder = payload as D4.t_2
                val input = decoder.b.t()
                val svg: s4.k_2 = input.use { s4.k_2.p(it.F()) }
                // A document without a root element cannot be sized or rendered, so the branch
                // stops here with IllegalArgumentException.
                val topSvg: T8.f0_2 = svg.b as T8.U_2? ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = topSvg.o
                val viewBoxRect: RectF? = if (viewBox == null) {
                    null
                } else {
                    RectF(viewBox.b, viewBox.c, viewBox.c(), viewBox.d())
                }
                val width: Float
                val height: Float
                // With decoder.d set and a viewBox present, the viewBox gives the intrinsic size;
                // otherwise the document's own size from svg.n() is used, and each read rechecks
                // the root.
                if (decoder.d && viewBoxRect != null) {
                    width = viewBoxRect.width()
                    height = viewBoxRect.height()
                } else {
                    if ((svg.b as T8.U_2?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    width = svg.n().d
                    if ((svg.b as T8.U_2?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    height = svg.n().e
                }
                val options = decoder.c
                val scale = options.e
                val size = options.d
                // When size equals N4.h_2.c the intrinsic size is used, with 512 for any
                // non-positive side: width 0 and height 300 give 512 by 300.
                val dstSize: Pair<Float, Float> = if (size == N4.h_2.c) {
                    Pair(if (width > 0f) width else 512f, if (height > 0f) height else 512f)
                } else {
                    Pair(xf.a_2.Z(size.a, scale), xf.a_2.Z(size.b, scale))
                }
                val dstWidth = dstSize.first.toFloat()
                val dstHeight = dstSize.second.toFloat()
                val bitmapWidth: Int
                val bitmapHeight: Int
                // Keeps the aspect ratio when both intrinsic sides are positive. For a 100 by 50
                // image and a 400 by 400 target the ratios are 4 and 8: ordinal 0 takes the
                // larger, giving 800 by 400, ordinal 1 the smaller, giving 400 by 200. Any other
                // ordinal throws.
                if (width > 0f && height > 0f) {
                    val widthPercent = dstWidth / width
                    val heightPercent = dstHeight / height
                    val ordinal = options.e.ordinal
                    val multiplier = if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw Ac.n_2(false)
                        }
                        Math.min(widthPercent, heightPercent)
                    } else {
                        Math.max(widthPercent, heightPercent)
                    }
                    bitmapWidth = (multiplier * width).toInt()
                    bitmapHeight = (multiplier * height).toInt()
                } else {
                    // Without a usable intrinsic size the target size alone, passed through
                    // Ni.a_2.R, sets the bitmap size.
                    bitmapWidth = Ni.a_2.R(dstWidth)
                    bitmapHeight = Ni.a_2.R(dstHeight)
                }
                // Supplies a viewBox from the intrinsic size when the document lacks one, so the
                // content is scaled to the bitmap instead of drawn at its native units.
                if (viewBoxRect == null && width > 0f && height > 0f) {
                    val root: T8.f0_2 = svg.b as T8.U_2? ?: throw IllegalArgumentException("SVG document is empty")
                    root.o = T8.s_2(0f, 0f, width, height)
                }
                val widthRoot = svg.b as T8.U_2? ?: throw IllegalArgumentException("SVG document is empty")
                // Width and height of 100% make the root fill whatever viewport it is given, which
                // below is the whole canvas.
                widthRoot.r = P9.c_2.t("100%")
                val heightRoot = svg.b as T8.U_2? ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.s = P9.c_2.t("100%")
                val requestedConfig = options.b
                // A null or HARDWARE config becomes ARGB_8888 because the Canvas below must draw
                // into a mutable software bitmap.
                val bitmap = Bitmap.createBitmap(
                    bitmapWidth, bitmapHeight,
                    if (requestedConfig == null || requestedConfig == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else requestedConfig
                )
                // Extra CSS is parsed only when the request supplies it; its rules end up in
                // renderOptions.b.
                val css = options.l.b("coil#css") as String?
                var renderOptions: N5.a_2? = null
                if (css != null) {
                    renderOptions = N5.a_2(8)
                    val parser = T8.o_2(2)
                    val scanner = T8.c_2(css)
                    scanner.M()
                    renderOptions.b = parser.h(scanner)
                }
                val canvas = Canvas(bitmap)
                val renderOptionsToUse = renderOptions ?: N5.a_2(8)
                // Without an explicit viewport the render covers the full canvas, from (0, 0) to
                // its width and height.
                if ((renderOptionsToUse.c as T8.s_2?) == null) {
                    renderOptionsToUse.c = T8.s_2(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
                }
                val renderer = T8.A0_2()
                renderer.a = canvas
                // Fixes renderer.b at 96 before any length is resolved, since the width and height
                // lookups below take the renderer as an argument.
                renderer.b = 96f
                renderer.c = svg
                val renderRoot = svg.b as T8.U_2?
                if (renderRoot == null) {
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val rootViewBox = renderRoot.o
                    val aspectRatio = renderRoot.n
                    val ruleset = renderOptionsToUse.b as G2.d_2?
                    val hasRules = if (ruleset != null) {
                        val rules = ruleset.b
                        (rules?.size ?: 0) > 0
                    } else {
                        false
                    }
                    // Merges the request's CSS rules into the document's rule set before drawing
                    // so they apply during this render.
                    if (hasRules) {
                        (svg.c as G2.d_2).g(renderOptionsToUse.b as G2.d_2)
                    }
                    // Fresh state and stacks are set up for each render; the state is filled by S
                    // and adjusted before a copy of it is pushed, so the pushed entry holds those
                    // values.
                    renderer.d = T8.y0_2()
                    renderer.e = Stack()
                    renderer.S(renderer.d, T8.T_2.a())
                    val state = renderer.d
                    state.f = null
                    state.h = false
                    renderer.e.push(T8.y0_2(state))
                    renderer.g = Stack()
                    renderer.f = Stack()
                    val overflow = renderRoot.d
                    if (overflow != null) {
                        // A non-null d on the root overrides the h value that was just set to
                        // false.
                        renderer.d.h = overflow
                    }
                    renderer.P()
                    val viewPort = T8.s_2(renderOptionsToUse.c as T8.s_2)
                    val rootWidth: T8.E_2? = renderRoot.r
                    if (rootWidth != null) {
                        // Resolves the root's width and height against the viewport; with the 100%
                        // values set above they come out as the full viewport size.
                        viewPort.d = rootWidth.c(renderer, viewPort.d)
                    }
                    val rootHeight: T8.E_2? = renderRoot.s
                    if (rootHeight != null) {
                        viewPort.e = rootHeight.c(renderer, viewPort.e)
                    }
                    renderer.G(renderRoot, viewPort, rootViewBox, aspectRatio)
                    renderer.O()
                    val ruleset2 = renderOptionsToUse.b as G2.d_2?
                    var hasRules2 = false
                    if (ruleset2 != null) {
                        val rules = ruleset2.b
                        if ((rules?.size ?: 0) > 0) {
                            hasRules2 = true
                        }
                    }
                    if (hasRules2) {
                        // Drop the rules that came from the render options again
                        val documentRules = (svg.c as G2.d_2).b
                        if (documentRules != null) {
                            val iterator = documentRules.iterator()
                            while (iterator.hasNext()) {
                                // Only rules whose c equals 2 are removed; rules with any other c
                                // value stay in the document's rule set.
                                if ((iterator.next() as T8.l_2).c == 2) {
                                    iterator.remove()
                                }
                            }
                        }
                    }
                }
                val resources = options.a.resources
                val bitmapDrawable = BitmapDrawable(resources, bitmap)
                // Wraps the bitmap with the resources from options.a; the second argument is true
                // here, while the GIF branch passes false.
                D4.h_2(bitmapDrawable, true)
            }
            8 -> {
                (payload as ConnectionBannerView).a.a.invoke()
                Unit
            }
            9 -> Ea.a_2(payload as Ea.b_2, 0)
            10 -> run {
                val node = (payload as androidx.compose.foundation.lazy.layout.a_2).j
                // A null node means there is nothing to pass to H0.f_2.n.
                if (node != null) {
                    H0.f_2.n(node)
                }
                Unit
            }
            11 -> F.k0_2(payload as f0.j, zi.z_2.a)
            12 -> run {
                val a = (payload as F0.c0_2).a()
                val layoutNode = a.a
                val current = (layoutNode.p() as Y.a_2).a.c
                // Acts only when a.n differs from the current value read from the layout node; a
                // matching value leaves everything as it is.
                if (a.n != current) {
                    // Marks every entry in a.f by setting its d flag, then calls H0.E_2.U on the
                    // layout node unless w_3.d is already set.
                    for (entry in a.f.entries) {
                        (entry.value as F0.v_2).d = true
                    }
                    if (!layoutNode.w_3.d) {
                        H0.E_2.U(layoutNode, false, 7)
                    }
                }
                Unit
            }
            13 -> {
                ((payload as RetryErrorView).a.a as Function0<*>).invoke()
                Unit
            }
            14 -> run {
                val manager = payload as G0.d_2
                // Clears manager.f first, then drains two pairs of parallel lists, d with e and b
                // with c, where the item at each index is matched by the entry at the same index
                // in its partner list.
                manager.f = false
                // A set, so a target reached from several entries gets N0 called only once at the
                // end.
                val set = HashSet<H0.c_2>()
                val d = manager.d
                val size = d.c
                val d2 = manager.e
                if (size > 0) {
                    val items = d.a
                    var index = 0
                    do {
                        val o = items[index] as H0.E_2
                        val o2 = d2.a[index] as G0.h_2
                        val d3 = o.v.f as i0.n_2
                        // Entries whose m flag is false are skipped but still cleared with the
                        // rest of the list below.
                        if (d3.m) {
                            G0.d_2.b(d3, o2, set)
                        }
                    } while (++index < size)
                }
                // Both lists of a pair are cleared together so they stay the same length and keep
                // their index pairing.
                d.h()
                d2.h()
                val d4 = manager.b
                val size2 = d4.c
                val d5 = manager.c
                if (size2 > 0) {
                    var index = 0
                    val items = d4.a
                    do {
                        val o: i0.n_2 = items[index] as H0.c_2
                        val o2 = d5.a[index] as G0.h_2
                        if (o.m) {
                            G0.d_2.b(o, o2, set)
                        }
                    } while (++index < size2)
                }
                d4.h()
                d5.h()
                val it = set.iterator()
                while (it.hasNext()) {
                    it.next().N0()
                }
                Unit
            }
            15 -> run {
                val view = payload as Gk.g_2
                val messageAction = view.v.d
                val actionString = messageAction.b
                val type = messageAction.d
                // A non-empty action whose type is present and is not a web view action goes to
                // callback a with the action and its type.
                if (actionString != null && actionString.isNotEmpty() && type != null && type != "WEBVIEW_MESSAGE_ACTION") {
                    (view.v.a as Function2<Any?, Any?, Any?>).invoke(actionString, type)
                } else if (actionString != null && actionString.isNotEmpty() && type == "WEBVIEW_MESSAGE_ACTION" && URLUtil.isValidUrl(actionString)) {
                    (view.v.c as Function3<Any?, Any?, Any?, Any?>).invoke(actionString, messageAction.i, type)
                } else {
                    // Any other case falls back to g, which goes to callback b only when
                    // non-empty; otherwise nothing is invoked.
                    val oldMsg = messageAction.g
                    if (oldMsg != null && oldMsg.isNotEmpty()) {
                        (view.v.b as Function2<Any?, Any?, Any?>).invoke(oldMsg, messageAction.a)
                    }
                }
                Unit
            }
            16 -> run {
                val layoutDelegate = (payload as H0.E_2).w_3
                layoutDelegate.r.w_3 = true
                // s may be null, in which case only r is flagged.
                layoutDelegate.s?.t = true
                Unit
            }
            17 -> run {
                val measureDelegate = payload as H0.K_2
                val childHelper = measureDelegate.H
                // The first pass moves each item's h into g, resets h to Integer.MAX_VALUE and
                // clears t, so after the measure call a value still at MAX_VALUE shows the item
                // was not reached; a k of 2 becomes 3.
                childHelper.k = 0
                val hiddenViews = childHelper.a.w()
                val hiddenCount = hiddenViews.c
                if (hiddenCount > 0) {
                    val hiddenViewsList = hiddenViews.a
                    for (idx in 0 until hiddenCount) {
                        val view = hiddenViewsList[idx] as H0.E_2
                        val holder = view.w_3.r
                        holder.g = holder.h
                        holder.h = Integer.MAX_VALUE
                        holder.t = false
                        if (holder.k == 2) {
                            holder.k = 3
                        }
                    }
                }
                val hiddenViewsAgain = measureDelegate.H
                val hiddenViewsCopy = hiddenViewsAgain.a.w()
                val copyCount = hiddenViewsCopy.c
                if (copyCount > 0) {
                    val hiddenViewsList = hiddenViewsCopy.a
                    var index = 0
                    do {
                        (hiddenViewsList[index] as H0.E_2).w_3.r.u.d = false
                    } while (++index < copyCount)
                }
                // Must run after both reset passes and before the comparison that follows.
                measureDelegate.f().E0().b()
                val hiddenViewsCopyAgain = hiddenViewsAgain.a
                val modifiedHiddenViews = hiddenViewsCopyAgain.w()
                if (modifiedHiddenViews.c > 0) {
                    val modifiedHiddenViewsList = modifiedHiddenViews.a
                    for (idx in 0 until modifiedHiddenViews.c) {
                        val view = modifiedHiddenViewsList[idx] as H0.E_2
                        // An item whose position changed makes the list run L and z; an item left
                        // at Integer.MAX_VALUE also gets A0.
                        if (view.w_3.r.g != view.t()) {
                            hiddenViewsCopyAgain.L()
                            hiddenViewsCopyAgain.z()
                            if (view.t() == Integer.MAX_VALUE) {
                                view.w_3.r.A0()
                            }
                        }
                    }
                }
                val modifiedHiddenViewsAgain = hiddenViewsCopyAgain.w()
                if (modifiedHiddenViewsAgain.c > 0) {
                    val modifiedHiddenViewsList = modifiedHiddenViewsAgain.a
                    for (idx in 0 until modifiedHiddenViewsAgain.c) {
                        val alignment = (modifiedHiddenViewsList[idx] as H0.E_2).w_3.r.u
                        // Copies u.d into u.e for every item, keeping the result of this pass for
                        // the next one.
                        alignment.e = alignment.d
                    }
                }
                Unit
            }
            18 -> run {
                val layoutDelegate = payload as H0.M_2
                layoutDelegate.a().w(layoutDelegate.t)
                Unit
            }
            19 -> {
                (payload as H0.c0_2).n?.b1()
                Unit
            }
            20 -> run {
                val statement = payload as H3.E_2
                val key = statement.b()
                val roomDatabase = statement.a as H3.w_2
                // a and b are called on the database before the query, and the key comes from the
                // statement before either call.
                roomDatabase.a()
                roomDatabase.b()
                roomDatabase.g().u().i(key)
            }
            21 -> run {
                val bytes = payload as ByteArray
                val output = Zh.c_2()
                // On success the value of output.i() is returned; the stream is closed here only
                // when writing fails, and the error is rethrown.
                try {
                    Ni.a_2.b0(output, bytes)
                    output.i()
                } catch (e: Throwable) {
                    output.close()
                    throw e
                }
            }
            22 -> {
                (payload as I0.X_2).c.cancel()
                Unit
            }
            23 -> {
                (payload as I0.Y_2).b = null
                Unit
            }
            24 -> {
                ((payload as kotlin.jvm.internal.H_2).a as Function0<*>).invoke()
                Unit
            }
            25 -> run {
                val provider = (payload as Jf.b_2).a
                if_.d_2.`$VALUES`
                val store = provider.b
                var variant: Ze.b0_2? = null
                // A stored value is removed only when pj.d_2.w turns it into a name; valueOf then
                // throws IllegalArgumentException for a name that matches no constant.
                val stored = store.c("ui_variant", null)
                if (stored != null) {
                    val variantName = pj.d_2.w(stored)
                    if (variantName != null) {
                        store.a("ui_variant")
                        variant = Ze.b0_2.valueOf(variantName)
                    }
                }
                // Falls back to "predefined" when nothing is stored or the stored value gives no
                // name.
                if (variant != null) variant.name else "predefined"
            }
            // Returns the payload itself, only checking its type.
            26 -> payload as Q0.f_2
            27 -> {
                (payload as y.m_2).a.value = y.j.a
                Unit
            }
            28 -> (payload as K.h0_2).d()
            else -> K.K0_2(payload as z.W_2, 0f)
        }
    }
}
