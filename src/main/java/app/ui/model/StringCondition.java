/*
 * Condition pairing an int code with a String value, both stored as given by the constructor.
 */
package app.ui.model;

import kotlin.jvm.internal.Intrinsics;

public final class StringCondition extends Condition {
    public final int condition;
    public final String value;

    public StringCondition(int condition, String value) {
        Intrinsics.checkNotNullParameter(condition, "condition");
        this.condition = condition;
        this.value = value;
    }
}
