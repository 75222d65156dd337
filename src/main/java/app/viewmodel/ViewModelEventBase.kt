package app.viewmodel

/** An event that a placement's screen sends to its view model. */
interface ViewModelEventBase
