/*
 * Stateless conversation action with no fields, used through its single shared INSTANCE.
 */
package conversation;

public final class Empty extends ConversationAction {
    public static final Empty INSTANCE = new Empty();
}
