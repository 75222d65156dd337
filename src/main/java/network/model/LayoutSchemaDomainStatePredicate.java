/*
 * A state condition made of a key, a comparison and an int value, built from decoded input with
 * all three fields required, and compared, hashed and printed by those fields.
 */
package network.model;

import app.viewmodel.Strings;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class LayoutSchemaDomainStatePredicate {
   public final OfferComplete key;
   public final Comparison condition;
   public final int value;
   public static final LayoutCompanion Companion = new LayoutCompanion();

   public LayoutSchemaDomainStatePredicate(int seen, OfferComplete key, Comparison condition, int value) {
      // all three fields (bits 0..2 of seen) are required
      if ((seen & 7) != 7) {
         // For seen=5 (binary 101), 5&7 is 5, not 7, so a field is missing and construction
         // throws; only seen values with bits 0, 1 and 2 all set, such as 7, get through.
         PluginExceptionsKt.throwMissingFieldException(seen, 7, LayoutSchemaDomainStatePredicateSerializer.INSTANCE.getDescriptor());
      }
      this.key = key;
      this.condition = condition;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof LayoutSchemaDomainStatePredicate)) return false;
      LayoutSchemaDomainStatePredicate that = (LayoutSchemaDomainStatePredicate) other;
      // key and condition are compared with != by reference; OfferComplete has a single constant,
      // so any two non-null keys match.
      if (this.key != that.key) {
         return false;
      } else if (this.condition != that.condition) {
         return false;
      } else if (this.value != that.value) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields with multiplier 31 as (key*31 + condition)*31 + value; for example, a
      // value of 2 adds 2 to the final sum.
      int result = this.key.hashCode();
      result = result * 31 + this.condition.hashCode();
      return result * 31 + Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return Strings.withSuffix(
            new StringBuilder()
                  .append("LayoutSchemaDomainStatePredicate(key=")
                  .append(this.key)
                  .append(", condition=")
                  .append(this.condition)
                  .append(", value="),
            this.value,
            ")");
   }
}
