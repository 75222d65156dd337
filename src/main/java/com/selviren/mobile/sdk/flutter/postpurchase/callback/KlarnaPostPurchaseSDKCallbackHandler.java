/*
 * Single stream handler for post-purchase SDK events; it adds nothing to BaseStreamHandler, so
 * onListen sets its sink and onCancel clears it.
 */
package com.selviren.mobile.sdk.flutter.postpurchase.callback;

import com.selviren.mobile.sdk.flutter.core.stream.BaseStreamHandler;

public final class KlarnaPostPurchaseSDKCallbackHandler extends BaseStreamHandler<String> {
    final public static KlarnaPostPurchaseSDKCallbackHandler instance = new KlarnaPostPurchaseSDKCallbackHandler();
    private KlarnaPostPurchaseSDKCallbackHandler() {

    }
}
