/*
 * Conversation action requesting one proactive message by its integer id; equality and hashing use
 * only that id, so requests for the same id match.
 */
package conversation;

import app.viewmodel.Strings;

public final class GetProactiveMessage extends ConversationAction {
    public final int proactiveMessageId;

    public GetProactiveMessage(int i) {
        this.proactiveMessageId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetProactiveMessage)) {
            return false;
        }
        GetProactiveMessage getProactiveMessage = (GetProactiveMessage) obj;
        return this.proactiveMessageId == getProactiveMessage.proactiveMessageId;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so id 5 hashes to 5.
        return Integer.hashCode(this.proactiveMessageId);
    }

    public final String toString() {
        return Strings.appendAndBuild(new StringBuilder("GetProactiveMessage(proactiveMessageId="), this.proactiveMessageId, ")");
    }
}
