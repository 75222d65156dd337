package app.ui.model;

import checks.EncoderHelper;

/**
 * Same shape as BoolCondition but a distinct type, so instanceof tells the two apart.
 */
public final class FlagCondition extends Condition {
    public final int condition;
    public final boolean enabled;

    public FlagCondition(int condition, boolean enabled) {
        EncoderHelper.checkNotNull(condition, "condition");
        this.condition = condition;
        this.enabled = enabled;
    }
}
