/*
 * Builds the effect that opens the plugin as an overlay. The current activity and partner info are
 * read when it is invoked, not when it is constructed.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract
import plugin.model.PluginModel

internal class OpenOverlayEffect(private val viewModel: RoktViewModel, private val pluginModel: PluginModel) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect {
        return RoktSdkContract.Effect.OpenOverlayLayout(
            viewModel.applicationStateRepository.currentActivity,
            viewModel.partnerInfo,
            pluginModel.id
        )
    }
}
