/*
 * Holds the identifiers, labels and signal data of one response choice, exposed through
 * ResponseModel.
 */
package app.ui.model

import app.viewmodel.ResponseModel
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.SignalType

/**
 * Only action, url and ignoreBranch are nullable; every label and isPositive are required.
 */
data class ResponseOptionUiModel(
    val id: String,
    val action: Action?,
    val instanceGuid: String,
    val token: String,
    val signalType: SignalType,
    val shortLabel: String,
    val longLabel: String,
    val shortSuccessLabel: String,
    val isPositive: Boolean,
    val url: String?,
    val ignoreBranch: Boolean?,
) : ResponseModel
