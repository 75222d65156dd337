package com.raltetia.roktsdk

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector
import setup.LegacyInitData

/**
 * The Init Legacy Collector is the internal call for handling the response of initiating legacy SDK call
 */
internal class InitLegacyCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val activity: Activity

) : FlowCollector<LegacyInitData> {

    /**
     * Every emitted LegacyInitData calls RoktLegacy.init again with the same tag, version and
     * activity.
     */
    override suspend fun emit(value: LegacyInitData) {
        RoktLegacy.init(
            roktTagId,
            appVersion,
            activity,
            value
        )
    }
}
