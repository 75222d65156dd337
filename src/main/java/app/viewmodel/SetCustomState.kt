/*
 * Event pairing a string key with an integer value for handleEvents.
 */
package app.viewmodel

data class SetCustomState(
    val key: String,
    val value: Int
) : ViewModelEventBase
