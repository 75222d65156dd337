/*
 * Wraps a map of fulfillment attributes in a CaptureAttributes event and sends it to the view
 * model.
 */
package com.raltetia.roktsdk.ui

import app.viewmodel.CaptureAttributes

internal fun roktScreenCaptureAttributes(
    viewModel: RoktViewModel,
    fulfillmentAttributes: Map<String, String>
) {
    viewModel.setEvent(CaptureAttributes(fulfillmentAttributes))
}
