/*
 * Internal event carrying a nullable breakpoint index to handleEvents.
 */
package app.viewmodel

internal data class NavigateToPreviousOffers(
val breakpointIndex: Int?
) : ViewModelEventBase
