/*
 * Pairs an int condition with a String value under ConditionBase; the value is stored as given,
 * and nothing here checks it for null.
 */
package rokt.model.style;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalValue extends ConditionBase {
    public final int condition;
    public final String value;

    public ConditionalValue(int condition, String value) {
        // validates the condition argument
        Intrinsics.checkNotNullParameter(condition, "condition");
        this.condition = condition;
        this.value = value;
    }
}
