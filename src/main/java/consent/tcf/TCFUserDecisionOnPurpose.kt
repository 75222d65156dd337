/*
 * Immutable user decision on one purpose, including a legitimate interest choice.
 */
package consent.tcf

public data class TCFUserDecisionOnPurpose(
    override val id: Int,
    override val consent: Boolean?,
    override val legitimateInterestConsent: Boolean?,
) : TCFUserDecisionBase, TCFUserDecisionWithLegitimateInterest
