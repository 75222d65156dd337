/*
 * Stateless conversation action with no fields, offered as one shared INSTANCE.
 */
package conversation;

public final class Refreshing extends ConversationAction {
    public static final Refreshing INSTANCE = new Refreshing();
}
