/*
 * Holds a link and its optional referrer. toHashMap leaves out the referrer key when it is null.
 */
package de.brisaren.mobile.app.deep_link

import java.util.HashMap

data class DeepLinkData(val link: String, val referrer: String?) {

    fun toHashMap() : HashMap<String, String> {
        return hashMapOf(
            "link" to link
        ).also {
            if (referrer != null) {
                it["referrer"] = referrer
            }
        }
    }

}
