/*
 * Singleton three-argument lambda that calls e_2.c once and returns F_2.a. It passes a modifier
 * built from l_2.a at fraction 1.0f and wrapped by a_2.b with the x_2.b(0.5f, ...) value and shape
 * O_2.a. It also passes 0.0f, x_2.e, the composer taken from obj2 and the fixed ints 390 and 2.
 */
package app.photos;

import W.m_2;

import i0.l_2;

import p0.O_2;
import p0.x_2;

import app.core3.e_2;

import yi.F_2;

public final class ButtonRowLambda implements Li.f_2 {
    public static final ButtonRowLambda INSTANCE = new ButtonRowLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj3).intValue();
        e_2.c(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), x_2.b(0.5f, x_2.b), O_2.a), 0.0f, x_2.e, (m_2) obj2, 390, 2);
        return F_2.a;
    }
}
