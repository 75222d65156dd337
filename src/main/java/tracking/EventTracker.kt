/*
 * Holds an optional DaoHolder and a Logger2 in private fields.
 */
package tracking

import logging.Logger2
import app.tryon.storage.DaoHolder

class EventTracker(
    private val storage: DaoHolder?,
    private val logger: Logger2
) {

    companion object
}
