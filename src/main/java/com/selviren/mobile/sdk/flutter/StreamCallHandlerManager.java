package com.selviren.mobile.sdk.flutter;

import com.selviren.mobile.sdk.flutter.postpurchase.callback.KlarnaPostPurchaseSDKCallbackHandler;

import java.util.Map;

import common.PairResult;

import app.util5.CommonHelpersKt;

public final class StreamCallHandlerManager {
    final public static StreamCallHandlerManager instance = new StreamCallHandlerManager();
    final public static Map handlers;

    private StreamCallHandlerManager() {
    }
    static {
        KlarnaPostPurchaseSDKCallbackHandler handler = KlarnaPostPurchaseSDKCallbackHandler.instance;
        // Built once at class initialization; the key is the method channel key plus the "_events"
        // suffix.
        handlers = CommonHelpersKt.pairToMap(new PairResult("klarna_post_purchase_sdk_events", handler));

    }
}
