/*
 * Turns a response time in seconds into a banner range, then into localized text. toBannerRange
 * picks a unit and one of three cases, and bannerText formats that range's string resource with
 * its numbers.
 */
package zendesk.messaging.android.internal.conversationscreen.waittimebanner

import android.content.Context
import app.serialization.GenericWrapperSerializer
import app.usercentrics.banner.AboutDays
import app.usercentrics.banner.AboutHours
import app.usercentrics.banner.AboutMinute
import app.usercentrics.banner.AboutMinutes
import app.usercentrics.banner.DailyRange
import app.usercentrics.banner.HourlyRange
import app.usercentrics.banner.MinuteRange
import app.usercentrics.banner.WithinDays
import app.usercentrics.banner.WithinHours
import app.usercentrics.banner.WithinMinute
import app.usercentrics.banner.WithinMinutes

/**
 * Unit lengths in seconds: 60, 3600 and 86400.
 */
private const val MINUTE = 60L
private const val HOUR = 60 * MINUTE
private const val DAY = 24 * HOUR

/**
 * The banner's range for a response time in seconds, counted in the largest unit that the upper end
 * reaches, both ends rounded up: "within" when it starts at zero, "about" when both ends meet,
 * else a range.
 */
internal fun ResponseTime.toBannerRange(): GenericWrapperSerializer {
    // Only the upper end picks the unit. For example, an upper end of 5400 s is under a day, so
    // hours are used.
    val unit = if (upper < HOUR) MINUTE else if (upper < DAY) HOUR else DAY
    // Ceiling division: a lower end of 5400 with a unit of 3600 gives (5400 + 3599) / 3600 = 2.
    val low = ((lower + unit - 1) / unit).toInt()
    val up = ((upper + unit - 1) / unit).toInt()
    return when {
        // A zero lower end gives a "within" case. With minutes, a rounded upper end of at most 1
        // gives "within a minute".
        lower == 0L -> when (unit) {
            MINUTE -> if (up <= 1) WithinMinute() else WithinMinutes(up)
            HOUR -> WithinHours(up)
            else -> WithinDays(up)
        }
        // Both ends round to the same count. For example, 61 s and 100 s both give 2 minutes, so
        // the text is "about 2 minutes".
        low == up -> when (unit) {
            MINUTE -> if (up == 1) AboutMinute() else AboutMinutes(up)
            HOUR -> AboutHours(up)
            else -> AboutDays(up)
        }
        else -> when (unit) {
            // Otherwise both ends are shown. For example, 90 s and 300 s give 2 to 5 minutes.
            MINUTE -> MinuteRange(low, up)
            HOUR -> HourlyRange(low, up)
            else -> DailyRange(low, up)
        }
    }
}

/** The banner's text for a range. */
internal fun GenericWrapperSerializer.bannerText(context: Context): String = when (this) {
    is MinuteRange -> context.getString(stringRes, lowerMinutes, upperMinutes)
    is HourlyRange -> context.getString(stringRes, lowerHours, upperHours)
    is DailyRange -> context.getString(stringRes, lowerDays, upperDays)
    is WithinMinutes -> context.getString(stringRes, upperMinutes)
    is WithinHours -> context.getString(stringRes, upperHours)
    is WithinDays -> context.getString(stringRes, upperDays)
    is AboutMinutes -> context.getString(stringRes, upperMinutes)
    is AboutHours -> context.getString(stringRes, upperHours)
    is AboutDays -> context.getString(stringRes, upperDays)
    else -> context.getString(stringRes)
}
