/*
 * Condition holding an int code and a boolean flag, set once in the constructor and exposed
 * publicly.
 */
package app.ui.model;

import kotlin.jvm.internal.Intrinsics;

public final class FlagCondition extends Condition {
    public final int condition;
    public final boolean enabled;

    public FlagCondition(int condition, boolean enabled) {
        Intrinsics.checkNotNullParameter(condition, "condition");
        this.condition = condition;
        this.enabled = enabled;
    }
}
