/*
 * Holds a user's decision on a special feature as a private id and consent, which back equality,
 * hashCode and toString.
 */
package consent.tcf

public data class TCFUserDecisionOnSpecialFeature(
    private val storedConsent: Boolean?,
    private val storedId: Int,
) : TCFUserDecisionBase {
    override val id: Int
        get() = throw NullPointerException()
    override val consent: Boolean?
        get() = throw NullPointerException()

    /**
     * Example: storedId 2 with null consent hashes to 2*31 + 0 = 62.
     */
    override fun hashCode(): Int = storedId.hashCode() * 31 + (storedConsent?.hashCode() ?: 0)

    override fun toString(): String = "TCFUserDecisionOnSpecialFeature(id=$storedId, consent=$storedConsent)"
}
