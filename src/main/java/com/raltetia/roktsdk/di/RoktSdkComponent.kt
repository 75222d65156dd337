package com.raltetia.roktsdk.di

import androidx.lifecycle.Lifecycle
import app.di2.CommonProvider
import app.di2.ViewModelFactory
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.di.application.AppProvider
import de.DataProvider

/** A placement screen's component: the SDK's providers with its execute's partner data, plug-in and view models. */
interface RoktSdkComponent : DataProvider, CommonProvider {
    val partnerInfo: PartnerDataInfo
    val pluginId: String
    val viewModelFactory: ViewModelFactory

    interface Factory {
        fun create(
            appProvider: AppProvider,
            partnerInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
            lifecycle: Lifecycle?,
        ): RoktSdkComponent
    }
}
