package app.tryon

/** What a try-on flow emits: progress, then a result or an error. */
interface TryOnOutcome
