/*
 * Tracks the Flutter event sink for one stream: onListen stores it and onCancel sets it to null,
 * so it is null before listening starts and after cancelling.
 */
package com.selviren.mobile.sdk.flutter.core.stream;

import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.EventChannel.StreamHandler;

abstract public class BaseStreamHandler<T> implements StreamHandler {
    public EventSink eventSink;

    @Override
    final public void onListen(Object arguments, EventSink sink) {
        this.eventSink = sink;

    }

    @Override
    final public void onCancel(Object arguments) {
        this.eventSink = null;

    }
}
