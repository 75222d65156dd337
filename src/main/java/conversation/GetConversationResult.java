/*
 * Effect that pairs a conversation lookup result with a flag saying whether a refresh should
 * follow. Both fields take part in equality, hashing and the text form.
 */
package conversation;

import app.viewmodel.Strings;
import results.ConversationKitResult;

public final class GetConversationResult extends Effect {
    public final ConversationKitResult result;
    public final boolean shouldRefresh;

    public GetConversationResult(ConversationKitResult conversationKitResult, boolean z) {
        this.result = conversationKitResult;
        this.shouldRefresh = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetConversationResult)) {
            return false;
        }
        GetConversationResult getConversationResult = (GetConversationResult) obj;
        return this.result.equals(getConversationResult.result) && this.shouldRefresh == getConversationResult.shouldRefresh;
    }

    public final int hashCode() {
        // The hash is 31 times the result hash plus the flag hash, so it uses the same two fields
        // equals compares and equal effects always hash alike.
        return Boolean.hashCode(this.shouldRefresh) + (this.result.hashCode() * 31);
    }

    public final String toString() {
        return Strings.withSuffix(new StringBuilder("GetConversationResult(result=").append(this.result).append(", shouldRefresh="), this.shouldRefresh, ")");
    }
}
