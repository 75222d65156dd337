package rokt.model.style;

import validation.EncoderHelper;

public final class ConditionalState extends ConditionBase {
    public final int condition;
    public final boolean enabled;

    /**
     * Same shape as ConditionalFlag but a distinct class. Fields are set only after the condition
     * check.
     */
    public ConditionalState(int condition, boolean enabled) {
        // validates the condition argument
        EncoderHelper.checkParameter(condition, "condition");
        this.condition = condition;
        this.enabled = enabled;
    }
}
