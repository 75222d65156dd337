/*
 * Immutable pairing of an int condition with a boolean enabled flag under ConditionBase; equals is
 * not overridden, so instances match only by identity.
 */
package rokt.model.style;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalFlag extends ConditionBase {
    public final int condition;
    public final boolean enabled;

    public ConditionalFlag(int condition, boolean enabled) {
        // validates the condition argument
        Intrinsics.checkNotNullParameter(condition, "condition");
        this.condition = condition;
        this.enabled = enabled;
    }
}
