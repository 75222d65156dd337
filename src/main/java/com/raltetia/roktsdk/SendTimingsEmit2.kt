/*
 * A suspending pass-through that only sends the collected timings.
 */
package com.raltetia.roktsdk

internal suspend fun RoktInternalImplementation.sendTimingsEmit2() {
    sendTimings()
}
