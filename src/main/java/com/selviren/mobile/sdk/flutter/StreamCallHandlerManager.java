/*
 * Maps a fixed event channel name to the single callback stream handler; the map is built once
 * when the class loads, and the private constructor leaves instance as the only object.
 */
package com.selviren.mobile.sdk.flutter;

import com.selviren.mobile.sdk.flutter.postpurchase.callback.KlarnaPostPurchaseSDKCallbackHandler;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class StreamCallHandlerManager {
    final public static StreamCallHandlerManager instance = new StreamCallHandlerManager();
    final public static Map handlers;

    private StreamCallHandlerManager() {
    }
    static {
        KlarnaPostPurchaseSDKCallbackHandler handler = KlarnaPostPurchaseSDKCallbackHandler.instance;
        handlers = MapsKt.mapOf(new Pair("klarna_post_purchase_sdk_events", handler));

    }
}
