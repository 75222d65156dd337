/*
 * Paints a shadow of the outline that brush.o returns. The outline is sized from the receiver's
 * area plus inset, and the paint gets color and an optional blur. The offsets are applied before
 * the code draws whichever outline kind came back. Every distance field passes through h0 on the
 * receiver before use.
 */
package app.render;

import android.graphics.BlurMaskFilter;

import app.density.k_2;

import app.error.CodedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import p0.I_2;
import p0.J_2;
import p0.K_2;
import p0.L_2;
import p0.O_2;
import p0.h_2;
import p0.j;
import p0.u_2;

import repository.ClientConfigRepository;

public final class ShadowDrawer implements Function1 {
    public final float inset;
    public final J.d_2 brush;
    public final long color;
    public final float blurRadius;
    public final float offsetX;
    public final float offsetY;

    public ShadowDrawer(float inset, J.d_2 brushShape, long color, float blurRadius, float offsetX, float offsetY) {
        this.inset = inset;
        this.brush = brushShape;
        this.color = color;
        this.blurRadius = blurRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object config) {
        r0.e_2 $this$shadow = (r0.e_2) config;
        // inset is added once to each dimension, so a 100 by 40 area with a converted inset of 8
        // gives 108 by 48.
        float width = o0.e_2.d($this$shadow.e()) + $this$shadow.h0(this.inset);
        float height = o0.e_2.b($this$shadow.e()) + $this$shadow.h0(this.inset);
        long packedSize = ClientConfigRepository.packOffset(width, height);
        k_2 layoutDirection = $this$shadow.getLayoutDirection();
        L_2 outline = this.brush.o(packedSize, layoutDirection, $this$shadow);
        h_2 paint = O_2.g();
        paint.e(this.color);
        // The mask filter is only set when the converted radius is positive, so a zero radius
        // leaves the paint without one.
        if ($this$shadow.h0(this.blurRadius) > 0.0f) {
            paint.a.setMaskFilter(new BlurMaskFilter($this$shadow.h0(this.blurRadius), BlurMaskFilter.Blur.NORMAL));
        }
        u_2 canvas = $this$shadow.j0().k();
        canvas.g();
        // The offset is passed to o before any draw call, so every outline kind below receives the
        // same shift.
        canvas.o($this$shadow.h0(this.offsetX), $this$shadow.h0(this.offsetY));
        if (outline instanceof J_2) {
            o0.c_2 rectBounds = ((J_2) outline).a;
            canvas.i(rectBounds.a, rectBounds.b, rectBounds.c, rectBounds.d, paint);
        } else if (outline instanceof K_2) {
            K_2 roundRectOutline = (K_2) outline;
            j path = roundRectOutline.b;
            // A K_2 that carries a path draws that path; otherwise its rounded bounds are drawn
            // with corner values taken from h.
            if (path != null) {
                canvas.m(path, paint);
            } else {
                o0.d_2 roundRect = roundRectOutline.a;
                canvas.a(roundRect.a, roundRect.b, roundRect.c, roundRect.d, o0.a_2.b(roundRect.h), o0.a_2.c(roundRect.h), paint);
            }
        } else {
            // Any outline that is none of J_2, K_2 or I_2 throws CodedException.
            if (!(outline instanceof I_2)) {
                throw new CodedException(false);
            }
            canvas.m(((I_2) outline).a, paint);
        }
        canvas.r();
        return Unit.INSTANCE;
    }
}
