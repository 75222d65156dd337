/*
 * Holds a TCF vendor with flags for checked and legitimate-interest checked.
 */
package app.consent.mediation

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

data class VendorProps(

    val checked: Boolean,

    val legitimateInterestChecked: Boolean,

    /**
     * the tcf vendor
     */
    val vendor: TCFVendor
)
