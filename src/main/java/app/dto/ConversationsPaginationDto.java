/*
 * A serializable value carrying one flag, hasMore; equality, hash code and text form all depend on
 * that flag alone.
 */
package app.dto;

import kotlinx.serialization.Serializable;

@Serializable
public final class ConversationsPaginationDto {
    public static final ConversationsPaginationDtoCompanion Companion = new ConversationsPaginationDtoCompanion();
    public final boolean hasMore;

    public ConversationsPaginationDto(int seen, boolean hasMore) {
        // Bit 0 of seen marks whether hasMore was present; when it is clear the field keeps its
        // default false, so seen=0 with hasMore=true still gives false.
        if ((seen & 1) == 0) {
            this.hasMore = false;
        } else {
            this.hasMore = hasMore;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConversationsPaginationDto)) return false;
        ConversationsPaginationDto that = (ConversationsPaginationDto) o;
        return this.hasMore == that.hasMore;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasMore);
    }

    @Override
    public final String toString() {
        return "ConversationsPaginationDto(hasMore=" + this.hasMore + ")";
    }
}
