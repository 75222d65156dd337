/*
 * View state carrying the model that setSuccessState emits, which may be null.
 */
package app.viewmodel

data class Success(
    val model: Any?
) : ViewState
