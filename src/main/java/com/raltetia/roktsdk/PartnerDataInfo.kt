/*
 * Carries the details of one execute to the activity that shows its placement, and is written to
 * and read back from a Parcel for that. writeToParcel and createFromParcel must keep the same
 * field order. The typefaces are not parcelled and come back as null, and the color mode travels
 * only as its enum name.
 */
package com.raltetia.roktsdk

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference
import settings.PartnerAppConfigMode

/** What a placement's activity gets of its execute; the typefaces stay in this process and are not parcelled. */
class PartnerDataInfo(
    val viewName: String,
    val timeStampedViewName: String = viewName,
    val partnerAppConfigMode: PartnerAppConfigMode? = null,
    val fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
    val executeId: String = "",
    val attributes: Map<String, String>? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes in the order viewName, timeStampedViewName, color-mode name (null when there is no
     * mode), executeId, attributes; createFromParcel reads in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewName)
        dest.writeString(timeStampedViewName)
        dest.writeString(partnerAppConfigMode?.colorMode?.name)
        dest.writeString(executeId)
        dest.writeMap(attributes)
    }

    /**
     * Rebuilds the mode only when a name was written, using ColorMode.valueOf, so a name that does
     * not match a constant throws. The fourth argument, the typefaces, is always null here.
     */
    companion object CREATOR : Parcelable.Creator<PartnerDataInfo> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(source: Parcel) = PartnerDataInfo(
            source.readString()!!,
            source.readString()!!,
            source.readString()?.let { PartnerAppConfigMode(settings.ColorMode.valueOf(it)) },
            null,
            source.readString()!!,
            source.readHashMap(PartnerDataInfo::class.java.classLoader) as Map<String, String>?,
        )

        override fun newArray(size: Int) = arrayOfNulls<PartnerDataInfo>(size)
    }
}
