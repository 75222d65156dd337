/*
 * Event wrapping a throwable so it can be handled through handleEvents.
 */
package app.viewmodel

data class UiException(
    val throwable: Throwable
) : ViewModelEventBase
