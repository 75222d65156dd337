/*
 * Has the same shape as ConditionalFlag, an int condition plus a boolean flag, but is a distinct
 * type, so instanceof checks tell them apart.
 */
package rokt.model.style;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalState extends ConditionBase {
    public final int condition;
    public final boolean enabled;

    public ConditionalState(int condition, boolean enabled) {
        // validates the condition argument
        Intrinsics.checkNotNullParameter(condition, "condition");
        this.condition = condition;
        this.enabled = enabled;
    }
}
