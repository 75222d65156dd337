/*
 * Builds an external-URL effect for a selected response. The model must be a response option, or
 * the cast throws. A null URL becomes an empty string, and the event's move-to-next-offer flag is
 * passed through.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.RoktSdkContract
import app.ui.model.ResponseOptionUiModel
import app.viewmodel.ResponseButtonSelected
import app.viewmodel.ResponseModel

internal class ResponseSelectionEffect(
    private val responseModel: ResponseModel,
    private val event: ResponseButtonSelected
) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect = RoktSdkContract.Effect.OpenUrlExternal(
        (responseModel as ResponseOptionUiModel).url.orEmpty(),
        event.moveToNextOffer
    )
}
