/*
 * Holds a TCF purpose with flags for checked and legitimate-interest checked.
 */
package app.consent.mediation

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose

data class PurposeProps(

    val checked: Boolean,

    val legitimateInterestChecked: Boolean,

    /**
     * the tcf purpose
     */
    val purpose: TCFPurpose
)
