/*
 * Stateless conversation action with no fields, exposed as one shared INSTANCE.
 */
package conversation;

public final class Loaded extends ConversationAction {
    public static final Loaded INSTANCE = new Loaded();
}
