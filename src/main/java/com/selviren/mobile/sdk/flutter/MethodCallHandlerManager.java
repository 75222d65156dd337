/*
 * Maps a fixed method channel name to the single post-purchase SDK handler; the map is built once
 * in the static initializer when the class loads, and the private constructor leaves instance as
 * the only object.
 */
package com.selviren.mobile.sdk.flutter;

import com.selviren.mobile.sdk.flutter.postpurchase.KlarnaPostPurchaseSDKHandler;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MethodCallHandlerManager {
    final public static MethodCallHandlerManager instance = new MethodCallHandlerManager();
    final public static Map handlers;
    private MethodCallHandlerManager() {
    }
    static {
        KlarnaPostPurchaseSDKHandler handler = KlarnaPostPurchaseSDKHandler.instance;
        handlers = MapsKt.mapOf(new Pair("klarna_post_purchase_sdk", handler));

    }
}
