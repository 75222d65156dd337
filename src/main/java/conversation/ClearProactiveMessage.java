/*
 * Conversation action naming one proactive message by its integer id, with value equality on that
 * id alone and a readable text form.
 */
package conversation;

import app.viewmodel.Strings;

public final class ClearProactiveMessage extends ConversationAction {
    public final int proactiveMessageId;

    public ClearProactiveMessage(int i) {
        this.proactiveMessageId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearProactiveMessage)) {
            return false;
        }
        ClearProactiveMessage clearProactiveMessage = (ClearProactiveMessage) obj;
        // Only the id is compared, so two actions for the same id can stand in for each other as
        // map keys or set members.
        return this.proactiveMessageId == clearProactiveMessage.proactiveMessageId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.proactiveMessageId);
    }

    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("ClearProactiveMessage(proactiveMessageId="), this.proactiveMessageId, ")");
    }
}
