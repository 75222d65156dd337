package app.tryon.timing

import app.runtime.ElapsedClock
import app.runtime.Timestamp

/** When a try-on started, finished its upload and got its result. */
class OperationTimings(kind: Int) {
    val baseNanos = ElapsedClock.elapsedNanos()
    var uploadStart: Timestamp? = null
    var tryOnEnd: Timestamp? = null
}
