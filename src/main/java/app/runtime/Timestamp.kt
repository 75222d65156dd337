package app.runtime

/** A point on the elapsed clock, in nanoseconds. */
class Timestamp(val nanos: Long) {
    companion object {
        fun difference(later: Long, earlier: Long) = later - earlier
    }
}
