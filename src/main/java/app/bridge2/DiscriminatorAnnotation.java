/*
 * Acts as a runtime instance of the JsonClassDiscriminator annotation, chosen by an integer
 * variant that every method switches on. Variants 3 and 13, and any value outside 0 to 14, answer
 * "mode"; every other listed variant answers "type". annotationType ignores the variant. equals
 * compares only the discriminator string, and hashCode splits on the same two groups, so equal
 * objects keep equal hashes. toString gives text for each variant that matches its discriminator.
 */
package app.bridge2;

public final class DiscriminatorAnnotation implements kotlinx.serialization.json.JsonClassDiscriminator {
    /**
     * Selects the behaviour of every method. Values 0 to 14 have explicit cases, and every other
     * int, negatives included, falls to the default branches. No range check is made, so any int
     * is accepted.
     */
    public final int variant;

    public DiscriminatorAnnotation(int variant) {
        this.variant = variant;
    }

    @Override
    public final java.lang.Class annotationType() {
        // Every branch returns JsonClassDiscriminator.class, so the variant has no effect here.
        // This keeps the instance looking like that annotation type to reflection-style checks.
        switch (this.variant){
            case 0:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 1:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 2:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 3:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 4:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 5:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 6:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 7:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 8:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 9:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 10:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 11:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 12:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 13:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            case 14:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
            default:
                return kotlinx.serialization.json.JsonClassDiscriminator.class;
        }
    }

    @Override
    public final java.lang.String discriminator() {
        // Worked values: variant 3 gives "mode", variant 4 gives "type", and variant 15 or -1
        // reaches the default and gives "mode". Changing a variant here means changing its case in
        // equals, hashCode and toString as well.
        switch (this.variant){
            case 0:
                return "type";
            case 1:
                return "type";
            case 2:
                return "type";
            case 3:
                // This is one of two explicit "mode" cases; the other is 13.
                return "mode";
            case 4:
                return "type";
            case 5:
                return "type";
            case 6:
                return "type";
            case 7:
                return "type";
            case 8:
                return "type";
            case 9:
                return "type";
            case 10:
                return "type";
            case 11:
                return "type";
            case 12:
                return "type";
            case 13:
                return "mode";
            case 14:
                return "type";
            default:
                // Unlisted variants behave like 3 and 13, not like the "type" majority.
                return "mode";
        }
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        // Accepts any JsonClassDiscriminator implementation, not only this class, and compares
        // nothing but discriminator(). For example, variant 0 against variant 5 is true because
        // both are "type". Variant 0 against variant 3 is false. A null other fails instanceof and
        // gives false.
        switch (this.variant){
            case 0:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 1:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 2:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 3:
                // Compares against "mode" to match what discriminator() returns for variant 3.
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "mode".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 4:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 5:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 6:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 7:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 8:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 9:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 10:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 11:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 12:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 13:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "mode".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            case 14:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
            default:
                return ((other instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "mode".equals(((kotlinx.serialization.json.JsonClassDiscriminator) other).discriminator()));
        }
    }

    @Override
    public final int hashCode() {
        // Returns one of two fixed constants, split the same way as discriminator(): the first for
        // "type" variants and the second for "mode" variants. Two instances that equals calls
        // equal therefore hash alike. Move a variant between groups in both switches together.
        switch (this.variant){
            case 0:
                return 705071198;
            case 1:
                return 705071198;
            case 2:
                return 705071198;
            case 3:
                // Shared by every "mode" variant: 3, 13 and the default.
                return 704855751;
            case 4:
                return 705071198;
            case 5:
                return 705071198;
            case 6:
                return 705071198;
            case 7:
                return 705071198;
            case 8:
                return 705071198;
            case 9:
                return 705071198;
            case 10:
                return 705071198;
            case 11:
                return 705071198;
            case 12:
                return 705071198;
            case 13:
                return 704855751;
            case 14:
                return 705071198;
            default:
                return 704855751;
        }
    }

    @Override
    public final java.lang.String toString() {
        // Each string mirrors the value discriminator() returns for the same variant, so variants
        // 3 and 13 and the default print "mode" and the rest print "type".
        switch (this.variant){
            case 0:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 1:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 2:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 3:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=mode)";
            case 4:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 5:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 6:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 7:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 8:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 9:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 10:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 11:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 12:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            case 13:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=mode)";
            case 14:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
            default:
                return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=mode)";
        }
    }

}
