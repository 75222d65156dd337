/*
 * Function object that throws an IllegalStateException whenever it is invoked.
 */
package de

object NoDataProvider : () -> Any? {
    override fun invoke(): Any? {
        error("No data provider found!")
    }
}
