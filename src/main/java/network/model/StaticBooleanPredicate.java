/*
 * Pairs a BooleanFlag condition with a boolean value, built only through the decoding constructor
 * that StaticBooleanPredicateSerializer backs via Companion; both fields feed equals, hashCode and
 * toString.
 */
package network.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class StaticBooleanPredicate {
    public static final StaticBooleanPredicateCompanion Companion = new StaticBooleanPredicateCompanion();

    public final BooleanFlag condition;
    public final boolean value;

    public StaticBooleanPredicate(int seen, BooleanFlag condition, boolean value) {
        super();
        // seen is the bit mask of decoded fields; both fields are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, StaticBooleanPredicateSerializer.INSTANCE.getDescriptor());
        }
        this.condition = condition;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaticBooleanPredicate)) {
            return false;
        }
        StaticBooleanPredicate staticBooleanPredicate = (StaticBooleanPredicate) other;
        BooleanFlag condition = staticBooleanPredicate.condition;
        if (this.condition != condition) {
            return false;
        }
        return value == staticBooleanPredicate.value;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the condition hash plus 1 for true or 0 for false; a condition
        // hash of 7 gives 218 for true and 217 for false.
        int hash = condition.hashCode() * 31;
        int valueBit = this.value ? 1 : 0;
        return hash + (valueBit != 0 ? 1 : valueBit);
    }

    @Override
    public final String toString() {
        return new StringBuilder("StaticBooleanPredicate(condition=").append(condition).append(", value=").append(value).append(")").toString();
    }
}
