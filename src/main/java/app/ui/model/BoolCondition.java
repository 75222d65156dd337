/*
 * Condition carrying an int code and an on/off flag, both fixed at construction and publicly
 * readable.
 */
package app.ui.model;

import kotlin.jvm.internal.Intrinsics;

public final class BoolCondition extends Condition {
    public final int condition;
    public final boolean enabled;

    public BoolCondition(int condition, boolean enabled) {
        Intrinsics.checkNotNullParameter(condition, "condition");
        this.condition = condition;
        this.enabled = enabled;
    }
}
