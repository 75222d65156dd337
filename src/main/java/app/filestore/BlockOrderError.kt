/*
 * Supplies a fixed message for a read that finds blocks out of order.
 */
package app.filestore

object BlockOrderError : Function0<String> {

    /**
     * Constant error message.
     */
    override fun invoke(): String = "Read error - blocks are in an unexpected order"
}
