/*
 * Declares the callbacks that report each post-purchase call, each given the SDK instance it came
 * from, and the error they receive, which adds an optional status to the common error fields.
 */
package com.selviren.mobile.sdk.api.postpurchase

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/** Receives the results of the calls on a [KlarnaPostPurchaseSDK]. */
interface KlarnaPostPurchaseSDKCallback {
    fun onInitialized(postPurchaseSDK: KlarnaPostPurchaseSDK)

    fun onAuthorizeRequested(postPurchaseSDK: KlarnaPostPurchaseSDK)

    fun onRenderedOperation(postPurchaseSDK: KlarnaPostPurchaseSDK, renderResult: String?)

    fun onError(postPurchaseSDK: KlarnaPostPurchaseSDK, error: KlarnaPostPurchaseError)
}

class KlarnaPostPurchaseError(name: String, message: String, val status: String?, sessionId: String?, isFatal: Boolean) :
    KlarnaMobileSDKError(name, message, isFatal, sessionId)
