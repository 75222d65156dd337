package rokt.model.style;

import validation.EncoderHelper;

public final class ConditionalValue extends ConditionBase {
    public final int condition;
    public final String value;

    /**
     * value is stored as given; only condition goes through the check.
     */
    public ConditionalValue(int condition, String value) {
        // validates the condition argument
        EncoderHelper.checkParameter(condition, "condition");
        this.condition = condition;
        this.value = value;
    }
}
