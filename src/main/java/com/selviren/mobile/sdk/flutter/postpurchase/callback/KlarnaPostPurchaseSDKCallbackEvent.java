/*
 * Defines four empty event subclasses of one abstract type; they carry no data, so code can tell
 * events apart only by their class.
 */
package com.selviren.mobile.sdk.flutter.postpurchase.callback;

public abstract class KlarnaPostPurchaseSDKCallbackEvent {
    public static final class OnAuthorizeRequested extends KlarnaPostPurchaseSDKCallbackEvent {}

    public static final class OnError extends KlarnaPostPurchaseSDKCallbackEvent {}

    public static final class OnInitialized extends KlarnaPostPurchaseSDKCallbackEvent {}

    public static final class OnRenderedOperation extends KlarnaPostPurchaseSDKCallbackEvent {}
}
