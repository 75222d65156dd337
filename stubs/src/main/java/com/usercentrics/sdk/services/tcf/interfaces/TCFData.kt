// Stand-in (stubs/) for the consent SDK's TCF models, with their minified member names.
package com.usercentrics.sdk.services.tcf.interfaces

class TCFPurpose(val id: Int, val name: String, val consent: Boolean?, val legitimateInterestConsent: Boolean?)

class TCFVendor(val id: Int, val name: String, val consent: Boolean?, val legitimateInterestConsent: Boolean?)

/** TCF data: b vendors, f purposes, g the TC string. */
class TCFData(@JvmField val b: List<TCFVendor>, @JvmField val f: List<TCFPurpose>, @JvmField val g: String)
