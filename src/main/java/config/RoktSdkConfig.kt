package config

import com.raltetia.roktsdk.State

/** The SDK's state after init, as the init answer set it. */
class RoktSdkConfig {
    var state: State = State.INITIALIZING
    var status: Boolean = false
    var version: Int = 0
    val iconPaths: MutableMap<String, String> = mutableMapOf()

    /** 2 while font set-up works, 3 once it failed. */
    var fontStatus: Int = 2
}
