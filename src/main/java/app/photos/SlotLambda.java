/*
 * Four-argument lambda whose variant picks one of two drawing calls, each applied to l_2.a at
 * fraction 1.0f. Variant 0 calls app.core3.e_2.c, and every other variant calls s1.e_2.c. Both
 * branches may skip drawing based on the int flags and the composer, and both return F_2.a.
 */
package app.photos;

import C4.D_2;
import C4.f_2;

import W.m_2;
import W.q;

import i0.l_2;

import app.core3.e_2;

import yi.F_2;

public final class SlotLambda implements Li.g_2 {
    public static final SlotLambda FIRST_SLOT = new SlotLambda(0);
    public static final SlotLambda SECOND_SLOT = new SlotLambda(1);
    public final int variant;

    public SlotLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                D_2 conversationContext = (D_2) obj;
                C4.g_2 entry = (C4.g_2) obj2;
                m_2 composeModifier = (m_2) obj3;
                int intValue = ((Number) obj4).intValue();
                // Drawing is skipped only when bit 128 of the flags is set, bit 1 is clear and the
                // composer's y() returns true. For example, flags 128 with y() true go to L(),
                // while flags 129 always draw.
                if ((intValue & 129) != 128 || !((q) composeModifier).y()) {
                    e_2.c(androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), 0.0f, 0L, composeModifier, 6, 6);
                    break;
                } else {
                    ((q) composeModifier).L();
                    break;
                }
            // Every variant other than 0 takes this branch, which includes SECOND_SLOT's variant
            // 1.
            default:
                D_2 conversationContext2 = (D_2) obj;
                f_2 color = (f_2) obj2;
                m_2 composeModifier2 = (m_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                if ((intValue2 & 129) != 128 || !((q) composeModifier2).y()) {
                    s1.e_2.c(0L, 0L, androidx.compose.foundation.layout.c_2.c(l_2.a, 1.0f), composeModifier2, 6, 6);
                    break;
                } else {
                    ((q) composeModifier2).L();
                    break;
                }
        }
        return F_2.a;
    }
}
