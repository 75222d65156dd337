package conversation

/**
 * What processing an action yields; the store turns each effect into the kit's events.
 */
abstract class Effect
