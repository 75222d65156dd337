/*
 * Immutable user decision on one vendor, including a legitimate interest choice.
 */
package consent.tcf

public data class TCFUserDecisionOnVendor(
    override val id: Int,
    override val consent: Boolean?,
    override val legitimateInterestConsent: Boolean?,
) : TCFUserDecisionBase, TCFUserDecisionWithLegitimateInterest
