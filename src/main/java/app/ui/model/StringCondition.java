package app.ui.model;

import checks.EncoderHelper;

/**
 * Pairs an int condition code with a string value. The value is stored without a null check.
 */
public final class StringCondition extends Condition {
    public final int condition;
    public final String value;

    public StringCondition(int condition, String value) {
        EncoderHelper.checkNotNull(condition, "condition");
        this.condition = condition;
        this.value = value;
    }
}
