/*
 * Effect with no fields, offered as two distinct shared instances, INSTANCE and ALTERNATE.
 */
package conversation;

public final class Unresolved extends Effect {
    public static final Unresolved INSTANCE = new Unresolved();
    public static final Unresolved ALTERNATE = new Unresolved();
}
