package executor

/** The waits between polls of an operation: 60 of one second each. */
fun defaultRetryDelays(): Sequence<Long> = generateSequence { 1_000L }.take(60)
