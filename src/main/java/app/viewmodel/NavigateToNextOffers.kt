/*
 * Internal event holding a breakpoint index and an offer id, both nullable.
 */
package app.viewmodel

internal data class NavigateToNextOffers(
    val breakpointIndex: Int?,
    val offerId: Int?
) : ViewModelEventBase
