/*
 * Declares a drawing surface. Its size and center come from its draw context, and its methods draw
 * paths, lines, arcs, images, rectangles, circles and rounded rectangles with explicit colour,
 * alpha, style, filter and blend values. Method n records drawing into a layer by handing it a
 * case 0 DrawAction, which swaps this scope's context for the layer's while the block runs. The
 * companion functions take a bit mask in which each set bit replaces one argument with a fixed
 * default before forwarding to the matching method. Values without a bit, such as blend mode 3 in
 * most of them, are always fixed.
 */
package app.drawing

import H0.G_2
import k4.r_2
import p0.M_2
import p0.O_2
import p0.X_2
import p0.k_2
import p0.o_2
import p0.s_2
import app.drawing.f_2
import app.drawing.h_2
import app.drawing.i

interface DrawScope : c1.b_2 {

    val drawContext: s4.k_2

    /**
     * size and center read the context on each access, so they follow any swap of the context,
     * such as the one n makes.
     */
    val size: Long
        get() = drawContext.v()

    val center: Long
        get() = r_2.I(drawContext.v())

    fun getLayoutDirection(): c1.k_2

    fun drawPath(path: M_2, color: Long, alpha: Float, style: f_2, colorFilter: o_2?, blendMode: Int)

    fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: k_2?,
        alpha: Float,
        colorFilter: o_2?,
        blendMode: Int
    )

    fun b0(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: f_2,
        colorFilter: o_2?,
        blendMode: Int
    )

    fun drawImage(
        image: p0.g_2,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: f_2,
        colorFilter: o_2?,
        blendMode: Int,
        filterQuality: Int
    )

    fun drawPath(path: M_2, brush: s_2, alpha: Float, style: f_2, colorFilter: o_2?, blendMode: Int)

    fun drawRect(color: Long, topLeft: Long, size: Long, alpha: Float, style: f_2, colorFilter: o_2?, blendMode: Int)

    fun n(size: Long, block: (DrawScope) -> Unit, layer: s0.b_2) {
        // The layer draws with its own scope. The DrawAction moves that scope's context into this
        // one, so block, which is called with this scope, lands in the layer.
        layer.e(this, getLayoutDirection(), size, DrawAction(0, this, block))
    }

    fun drawCircle(color: Long, radius: Float, center: Long, alpha: Float, style: f_2, colorFilter: o_2?, blendMode: Int)

    fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: f_2,
        alpha: Float,
        colorFilter: o_2?,
        blendMode: Int
    )

    fun drawRect(brush: s_2, topLeft: Long, size: Long, alpha: Float, style: f_2, colorFilter: o_2?, blendMode: Int)

    companion object {

        // Bits in flags mark the arguments that take their default value.
        @JvmStatic
        fun A(scope: DrawScope, path: M_2, brush: s_2, alpha: Float, style: i?, blendMode: Int, flags: Int) {
            // Flag 4 sets alpha to 1.0, flag 8 sets style to h_2.a and flag 0x20 sets blend mode
            // 3, else the caller's blend mode is used; the colour filter is always null.
            scope.drawPath(
                path,
                brush,
                if ((flags and 4) != 0) 1.0f else alpha,
                (if ((flags and 8) != 0) h_2.a else style) as f_2,
                null,
                if ((flags and 0x20) != 0) 3 else blendMode
            )
        }

        @JvmStatic
        fun B(scope: G_2, brush: X_2, topLeft: Long, size: Long, cornerRadius: Long, style: f_2?, flags: Int) {
            // Flag 2 is applied before flag 4, so when both are set V sees the zeroed offset.
            // Alpha 1.0, a null filter and blend mode 3 are always passed.
            var offset = topLeft
            if ((flags and 2) != 0) {
                offset = 0L
            }
            scope.d(
                brush,
                offset,
                if ((flags and 4) != 0) V(scope.a.size, offset) else size,
                cornerRadius,
                1.0f,
                if ((flags and 0x20) != 0) h_2.a else style,
                null,
                3
            )
        }

        @JvmStatic
        fun H(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, pathEffect: k_2?, flags: Int) {
            // Only the path effect can be defaulted, through flag 0x20. Cap 0, alpha 1.0, no
            // filter and blend mode 3 are always used.
            scope.drawLine(color, start, end, strokeWidth, 0, if ((flags and 0x20) != 0) null else pathEffect, 1.0f, null, 3)
        }

        @JvmStatic
        fun I(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: f_2, flags: Int) {
            // Offset and size follow the same flags as B, but measured against this scope's size.
            // Style is never defaulted here, and alpha is always 1.0.
            var offset = topLeft
            if ((flags and 2) != 0) {
                offset = 0L
            }
            scope.drawRoundRect(
                color,
                offset,
                if ((flags and 4) != 0) V(scope.size, offset) else size,
                cornerRadius,
                style,
                1.0f,
                null,
                3
            )
        }

        @JvmStatic
        fun J(
            scope: DrawScope,
            image: p0.g_2,
            srcOffset: Long,
            srcSize: Long,
            dstSize: Long,
            alpha: Float,
            colorFilter: o_2?,
            filterQuality: Int,
            flags: Int
        ) {
            // The destination offset is always 0. Flag 2 zeroes the source offset, 0x10 draws at
            // the source size, 0x20 sets alpha 1.0 and 0x200 sets filter quality 1. Style h_2.a
            // and blend mode 3 are fixed.
            scope.drawImage(
                image,
                if ((flags and 2) != 0) 0L else srcOffset,
                srcSize,
                0L,
                if ((flags and 0x10) != 0) srcSize else dstSize,
                if ((flags and 0x20) != 0) 1.0f else alpha,
                h_2.a,
                colorFilter,
                3,
                if ((flags and 0x200) != 0) 1 else filterQuality
            )
        }

        @JvmStatic
        fun K(scope: DrawScope, brush: s_2, topLeft: Long, size: Long, alpha: Float, style: f_2?, flags: Int) {
            // Flags 2 and 4 act on offset and size as in B. Flag 8 sets alpha 1.0 and 0x10 sets
            // style h_2.a. The filter and blend mode are fixed.
            var offset = topLeft
            if ((flags and 2) != 0) {
                offset = 0L
            }
            scope.drawRect(
                brush,
                offset,
                if ((flags and 4) != 0) V(scope.size, offset) else size,
                if ((flags and 8) != 0) 1.0f else alpha,
                (if ((flags and 0x10) != 0) h_2.a else style) as f_2,
                null,
                3
            )
        }

        // Size left over from the given size after moving by the offset.
        @JvmStatic
        fun V(size: Long, offset: Long): Long {
            // Used by B, I, K and u when flag 4 asks for the default size.
            return r_2.h(o0.e_2.d(size) - o0.b_2.e(offset), o0.e_2.b(size) - o0.b_2.f(offset))
        }

        @JvmStatic
        fun W(scope: G_2, brush: s_2?, start: Long, end: Long, strokeWidth: Float, alpha: Float, flags: Int) {
            // Flag 0x40 replaces the alpha with 1.0.
            var strokeAlpha = alpha
            if ((flags and 0x40) != 0) {
                strokeAlpha = 1.0f
            }
            val canvasScope = scope.a
            val canvas = canvasScope.a.c
            // The paint is made once per canvas scope and kept in its d field, so later lines
            // reuse it and only the properties that differ are changed.
            var paint = canvasScope.d
            if (paint == null) {
                paint = O_2.g()
                paint.m(1)
                canvasScope.d = paint
            }
            if (brush != null) {
                brush.a(strokeAlpha, canvasScope.size, paint)
            } else if (paint.a.alpha / 255.0f != strokeAlpha) {
                paint.c(strokeAlpha)
            }
            // Each check from here on writes a value only when the paint holds a different one, so
            // a reused paint is brought to the same settings for every line.
            if (paint.d != null) {
                paint.f(null)
            }
            if (!O_2.p(paint.b, 3)) {
                paint.d(3)
            }
            val androidPaint = paint.a
            if (androidPaint.strokeWidth != strokeWidth) {
                paint.l(strokeWidth)
            }
            if (androidPaint.strokeMiter != 4.0f) {
                paint.a.strokeMiter = 4.0f
            }
            if (!O_2.s(paint.a(), 0)) {
                paint.j(0)
            }
            if (!O_2.t(paint.b(), 0)) {
                paint.k(0)
            }
            if (paint.e != null) {
                paint.h(null)
            }
            if (!O_2.r(if (androidPaint.isFilterBitmap) 1 else 0, 1)) {
                paint.g(1)
            }
            canvas.b(start, end, paint)
        }

        @JvmStatic
        fun k0(scope: G_2, image: p0.g_2, colorFilter: o_2?) {
            val fill = h_2.a
            val canvasScope = scope.a
            // Draws the image at offset 0 with a paint from canvasScope.b, which is given fill,
            // 1.0, the caller's filter, 3 and 1.
            canvasScope.a.c.u(image, 0L, canvasScope.b(null, fill, 1.0f, colorFilter, 3, 1))
        }

        @JvmStatic
        fun u(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, blendMode: Int, flags: Int) {
            // Flags 2, 4 and 8 act as in K. Flag 0x40 sets blend mode 3, otherwise the caller's
            // mode is used. Style is always h_2.a.
            var offset = topLeft
            if ((flags and 2) != 0) {
                offset = 0L
            }
            scope.drawRect(
                color,
                offset,
                if ((flags and 4) != 0) V(scope.size, offset) else size,
                if ((flags and 8) != 0) 1.0f else alpha,
                h_2.a,
                null,
                if ((flags and 0x40) != 0) 3 else blendMode
            )
        }

        @JvmStatic
        fun y(scope: DrawScope, color: Long, radius: Float, center: Long, flags: Int) {
            // Flag 4 centers the circle on this scope's center. Alpha 1.0, style h_2.a and blend
            // mode 3 are fixed.
            scope.drawCircle(color, radius, if ((flags and 4) != 0) scope.center else center, 1.0f, h_2.a, null, 3)
        }
    }
}
