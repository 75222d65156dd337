package consent.tcf

/** A user's decision on one TCF item, by id; a null consent leaves it undecided. */
public interface TCFUserDecisionBase {
    public val id: Int
    public val consent: Boolean?
}
