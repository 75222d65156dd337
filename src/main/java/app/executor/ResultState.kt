package app.executor

/** The outcome of a block: [Ok] with its result, or [Thrown] with what it threw. */
public sealed class ResultState
