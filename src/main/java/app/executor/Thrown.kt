/*
 * Carries a throwable as the failed counterpart of Ok.
 */
package app.executor

public data class Thrown(val throwable : Throwable) : ResultState()
