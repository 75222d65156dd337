/*
 * Bundles the user's purpose, special feature, vendor and ad tech provider decisions into one
 * value.
 */
package consent.tcf

public data class TCFUserDecisions(
    internal val purposes: List<TCFUserDecisionOnPurpose>,
    internal val specialFeatures: List<TCFUserDecisionOnSpecialFeature>,
    internal val vendors: List<TCFUserDecisionOnVendor>,
    internal val adTechProviders: List<AdTechProvider>
)
