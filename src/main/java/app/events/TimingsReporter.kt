/*
 * Does nothing unless the timings API flag is enabled. When it is, the marks held in TimingData
 * become named entries, are stamped with the current UTC time and are sent with the stored
 * identifiers through the placement data source.
 */
package app.events

import timings.TimingEntry
import timings.TimingPayload
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimingsReporter(
    private val timingData: TimingData,
) {
    suspend fun report() {
        if (timingData.roktSdkConfig.isEnabled("mobile-sdk-use-timings-api")) {
            // The time zone is set to UTC so that the literal Z suffix holds; for example, a local
            // 14:00 at UTC+2 is written as 12:00:00.000Z.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val timestamp = formatter.format(Date())

            // Entries follow the start-up order. pageInit and placementInteractive are added only
            // when not null, so the list holds six to eight entries.
            val metrics =
                buildList {
                    add(TimingEntry("initStart", timingData.initStartTime))
                    add(TimingEntry("initEnd", timingData.initEndTime))
                    timingData.pageInitTime?.let { add(TimingEntry("pageInit", it)) }
                    add(TimingEntry("selectionStart", timingData.selectionStartTime))
                    add(TimingEntry("selectionEnd", timingData.selectionEndTime))
                    add(TimingEntry("experiencesRequestStart", timingData.experiencesRequestStartTime))
                    add(TimingEntry("experiencesRequestEnd", timingData.experiencesRequestEndTime))
                    timingData.placementInteractiveTime?.let { add(TimingEntry("placementInteractive", it)) }
                }

            // pageIdentifier fills experienceId and placementIdentifier fills pageId.
            val timingPayload =
                TimingPayload(
                    timestamp = timestamp,
                    experienceId = timingData.pageIdentifier,
                    pageId = timingData.placementIdentifier,
                    timings = metrics,
                )

            timingData.datasource.sendTimings(
                timingPayload,
                timingData.sdkVersion,
                timingData.accountId,
                timingData.viewId,
            )
        }
    }
}
