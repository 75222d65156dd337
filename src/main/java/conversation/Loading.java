/*
 * Stateless conversation action with no fields, used via its shared INSTANCE.
 */
package conversation;

public final class Loading extends ConversationAction {
    public static final Loading INSTANCE = new Loading();
}
