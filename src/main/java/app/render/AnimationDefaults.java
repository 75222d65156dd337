/*
 * Builds one transition value at class load by combining an enter part and an exit part through
 * TransitionUtils.combine, and stores the result in defaultSpring.
 */
package app.render;

import common.TransitionUtils;

import lambdas.Keyframes;

import app.settings.json.ConfigLambda;

import v.B_2;
import v.C_2;
import v.N_2;
import v.P_2;
import v.r_2;
import v.w_2;

import w.q0_2;
import w.r0_2;

public abstract class AnimationDefaults {
    public static final r_2 defaultSpring;

    static {
        // Each part uses its own q call with the same arguments (500, 0, null, 6), and the enter
        // part adds a w_2.a term built the same way.
        q0_2 enterTween = w.e_2.q(500, 0, null, 6);
        ConfigLambda enterOffset = new ConfigLambda(7);
        r0_2 fadeSpec = w_2.a;
        Keyframes enterKeyframes = new Keyframes(12, enterOffset);
        Object enterMarker = B_2.b;
        N_2 enterSlide = new N_2(enterKeyframes, enterTween);
        P_2 enterData = new P_2(null, enterSlide, null, null, false, null, 61);
        B_2 enter = new B_2(enterData).a(w_2.a(w.e_2.q(500, 0, null, 6), 2));
        q0_2 exitTween = w.e_2.q(500, 0, null, 6);
        // The exit part mirrors the enter part, with ConfigLambda(3) and Keyframes(14) in place of
        // 7 and 12, and adds a w_2.b term.
        ConfigLambda exitOffset = new ConfigLambda(3);
        Keyframes exitKeyframes = new Keyframes(14, exitOffset);
        Object exitMarker = C_2.b;
        N_2 exitSlide = new N_2(exitKeyframes, exitTween);
        P_2 exitData = new P_2(null, exitSlide, null, null, false, null, 61);
        r_2 combined = TransitionUtils.combine(enter,
            new C_2(exitData).a(w_2.b(w.e_2.q(500, 0, null, 6), 2)));
        defaultSpring = combined;
    }
}
