package result

/**
 * The outcome of an operation; [Error] is its failure.
 */
interface Outcome
