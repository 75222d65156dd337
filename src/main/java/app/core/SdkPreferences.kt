/*
 * Reads and writes single strings and one downloaded-fonts string set, all in the same private
 * SharedPreferences file, which is fetched by name on each call. Writes use apply, so they return
 * before the data reaches disk, while later reads in the process already see the new values.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences

private const val PREF_NAME = "com.raltetia.roktsdk"
private const val DownloadedFONTS = "DownloadedFonts"

internal class SdkPreferences(val context: Context) {
    fun removePreference(key: String) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    fun putPreference(key: String, value: String) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun getPreference(key: String): String? {
        val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(key, null)
    }

    fun getDownloadedFonts(): Set<String> {
        val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Returns an empty set when nothing is stored; SharedPreferences requires callers not to
        // modify the returned set.
        return preferences.getStringSet(DownloadedFONTS, setOf<String>()) ?: setOf()
    }

    /**
     * Replaces the whole stored set; nothing is merged.
     */
    fun putDownloadedFonts(fonts: Set<String>) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putStringSet(DownloadedFONTS, fonts).apply()
    }

}
