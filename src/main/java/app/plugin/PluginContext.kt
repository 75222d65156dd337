package app.plugin

import android.app.Activity

/** What the consent plug-in's handlers get from it: the activity attached, if any. */
interface PluginContext {
    fun currentActivity(): Activity?
}
