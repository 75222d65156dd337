package app.ui.model;

import checks.EncoderHelper;

/**
 * Pairs an int condition code with a boolean flag. Both are fixed at construction.
 */
public final class BoolCondition extends Condition {
    public final int condition;
    public final boolean enabled;

    public BoolCondition(int condition, boolean enabled) {
        EncoderHelper.checkNotNull(condition, "condition");
        this.condition = condition;
        this.enabled = enabled;
    }
}
