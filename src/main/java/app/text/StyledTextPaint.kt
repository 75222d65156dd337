/*
 * A TextPaint subclass that remembers the last brush, shader size, shadow, decoration, draw style
 * and blend mode, so each setter skips work when handed a value equal to the stored one. Some
 * changes go through a delegate built around this paint on first need. applyBrush branches three
 * ways: null clears all shader state, an X_2 brush routes through applyColor, and a T_2 brush
 * builds a shader state that is reused while brush and size stay unchanged.
 */
package app.text

import H0.L_2
import W.D_2
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import b1.j
import p0.O_2
import p0.T_2
import p0.U_2
import p0.X_2
import p0.s_2

internal class StyledTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * Set only by the T_2 branch of applyBrush and cleared by applyColor or a null brush; compared
     * with equals to decide whether the shader must be rebuilt.
     */
    private var brush: s_2? = null
    private var shaderState: D_2<Shader?>? = null
    private var shaderSize: o0.e_2? = null
    private var shadow: U_2? = null
    private var textDecoration: j? = null
    private var drawStyle: r0.f_2? = null
    private var blendMode = 0

    // Store delegate as nullable to provide lazy initialization.
    private var delegate: p0.h_2? = null

    // Internal accessor that lazily initializes the delegate if needed.
    private fun getDelegate(): p0.h_2 {
        // The same delegate instance is reused by every later setter once created.
        val currentDelegate = delegate
        if (currentDelegate != null) {
            return currentDelegate
        }
        val newDelegate = p0.h_2(this)
        delegate = newDelegate
        return newDelegate
    }

    fun setBlendMode(newBlendMode: Int) {
        // When O_2.p holds for the new and stored modes, nothing is stored and no delegate is
        // created.
        if (O_2.p(newBlendMode, this.blendMode)) return

        // Force lazy initialization via getDelegate() and call d on it.
        getDelegate().d(newBlendMode)
        this.blendMode = newBlendMode
    }

    fun applyBrush(brush: s_2?, size: Long, alpha: Float) {
        if (brush == null) {
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            this.shader = null
        } else if (brush is X_2) {
            applyColor(
                Gj.d_2.L(
                    alpha,
                    brush.a
                )
            )
        } else if (brush is T_2) {
            val shaderMatch = this.brush == brush
            // if we're applying the same brush, but it's size hasn't changed, use the existing shader
            val brushSizeChanged = shaderSize?.let { o0.e_2.a(it.a, size) } != true
            if ((!shaderMatch || brushSizeChanged) && size != 9205357640488583168L) {
                this.brush = brush
                shaderSize = o0.e_2(size)
                this.shaderState = W.d_2.y(
                    L_2(
                        brush,
                        size,
                        1
                    )
                )
            }
            // Always call i.
            getDelegate().i(
                shaderState?.value
            )
            applyAlpha(this, alpha)
        }
    }

    fun applyColor(color: Long) {
        // A color of 16L leaves the previous color and shader in place.
        if (color == 16L) return
        this.setColor(O_2.G(color))
        // Dropping brush makes the next T_2 brush fail shaderMatch and rebuild its shader.
        shaderState = null
        brush = null
        shaderSize = null
        this.shader = null
    }

    fun setDrawStyle(style: r0.f_2?) {
        if (style == null) return

        if (this.drawStyle != style) {
            this.drawStyle = style
            // Styles that are neither r0.h_2.a nor r0.i are recorded but change nothing.
            if (style == r0.h_2.a) {
                this.style = Paint.Style.FILL
            } else if (style is r0.i) {
                // Force lazy initialization via getDelegate() and set properties.
                getDelegate().m(
                    Paint.Style.STROKE.ordinal
                )
                getDelegate().l(style.a)
                getDelegate().a.strokeMiter = style.b
                getDelegate().k(style.d)
                getDelegate().j(style.c)
                getDelegate().h(style.e)
            }
        }
    }

    fun setShadow(shadow: U_2?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow

            if (shadow == U_2.d) {
                this.clearShadowLayer()
            } else {
                val sOffsetX = o0.b_2.e(shadow.b)
                val sOffsetY = o0.b_2.f(shadow.b)
                val radius = shadow.c
                // Android removes the shadow layer when radius is 0, so the smallest positive
                // float keeps a sharp shadow.
                this.setShadowLayer(
                    if (radius == 0f) Float.MIN_VALUE else radius,
                    sOffsetX,
                    sOffsetY,
                    O_2.G(shadow.a)
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: j?) {
        if (textDecoration == null) return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration

            // bit 1 marks underline, bit 2 marks strike-through
            val mask = textDecoration.a
            // Example: mask 3 sets both flags, mask 2 only strike-through, mask 0 clears both.
            this.isUnderlineText = (mask or 1) == mask
            this.isStrikeThruText = (mask or 2) == mask
        }
    }
}
