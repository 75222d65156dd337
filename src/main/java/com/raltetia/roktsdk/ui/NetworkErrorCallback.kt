/*
 * Reports a network error as a response failure with the network-error unload reason.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.Rokt

internal class NetworkErrorCallback(private val viewModel: RoktViewModel) : () -> Unit {
    override fun invoke() = viewModel.handleResponseFailure(Rokt.UnloadReasons.NETWORK_ERROR)
}
