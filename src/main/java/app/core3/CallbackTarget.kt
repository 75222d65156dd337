package app.core3

/** Where a listener's callbacks go. */
interface CallbackTarget
