/*
 * Stateless conversation action with no fields, shared as a single INSTANCE.
 */
package conversation;

public final class Idle extends ConversationAction {
    public static final Idle INSTANCE = new Idle();
}
