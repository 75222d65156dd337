/*
 * Data class recording a TCF consent decision, with mutable id and consent flags.
 */
package consent.tcf

public data class TCFConsentDecision(
    override var consent: Boolean? = null,
    override var id: Int = 0,
    override var legitimateInterestConsent: Boolean? = null,
) : TCFUserDecisionWithLegitimateInterest
