package consent.tcf

/** A decision that also covers the legitimate-interest basis. */
public interface TCFUserDecisionWithLegitimateInterest : TCFUserDecisionBase {
    public val legitimateInterestConsent: Boolean?
}
