/*
 * Conversation action asking for conversations from a given offset, optionally from cache, with
 * value equality over both fields.
 */
package conversation;

public final class GetConversations extends ConversationAction {
    public final int offset;
    public final boolean fromCache;

    public GetConversations(int i, boolean z) {
        this.offset = i;
        this.fromCache = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetConversations)) {
            return false;
        }
        GetConversations getConversations = (GetConversations) obj;
        return this.offset == getConversations.offset && this.fromCache == getConversations.fromCache;
    }

    public final int hashCode() {
        // For offset 2 with fromCache false, this is 2 times 31, which is 62, plus
        // Boolean.hashCode(false), which is 1237, giving 1299.
        return Boolean.hashCode(this.fromCache) + (Integer.hashCode(this.offset) * 31);
    }

    public final String toString() {
        return "GetConversations(offset=" + this.offset + ", fromCache=" + this.fromCache + ")";
    }
}
