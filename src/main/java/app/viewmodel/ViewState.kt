package app.viewmodel

/** What a placement's view model shows: [Success] with its model, or [Error]. */
interface ViewState
