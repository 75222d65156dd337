/*
 * A condition variant that carries an integer code, an index and a string key.
 */
package rokt.model.style

class ConditionWithKey(
    val condition: Int,
    val index: Int,
    val key: String
) : ConditionBase()
