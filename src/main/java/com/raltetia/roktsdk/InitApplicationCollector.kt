package com.raltetia.roktsdk

import android.app.Application
import kotlinx.coroutines.flow.FlowCollector
import setup.LegacyInitData

/**
 * The Init Application Collector is the internal call for handling the response of initiating application
 */
internal class InitApplicationCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val application: Application

) : FlowCollector<LegacyInitData> {

    /**
     * This is the application-scoped version of the activity collector. Each emission calls
     * RoktLegacy.init again with the stored tag and version.
     */
    override suspend fun emit(value: LegacyInitData) {
        RoktLegacy.init(
            roktTagId,
            appVersion,
            application,
            value
        )
    }
}
