package config

import com.raltetia.roktsdk.State

/** The SDK's state after init, as the init answer set it. */
class RoktSdkConfig {
    var state: State = State.INITIALIZING
    var status: Boolean = false
    var version: Int = 0
    val iconPaths: MutableMap<String, String> = mutableMapOf()

    /** The SDK's feature flags by name; a flag not set is off. */
    val flags: MutableMap<String, Boolean> = mutableMapOf()

    fun getFlag(name: String): Boolean = flags[name] ?: false

    /** 2 while font set-up works, 3 once it failed. */
    var fontStatus: Int = 2
}
