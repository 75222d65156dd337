/*
 * Stateless conversation action with no fields, reached through one shared INSTANCE.
 */
package conversation;

public final class Failed extends ConversationAction {
    public static final Failed INSTANCE = new Failed();
}
