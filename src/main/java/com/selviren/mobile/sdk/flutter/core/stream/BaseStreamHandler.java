package com.selviren.mobile.sdk.flutter.core.stream;

import channel.EventSink;
import channel.UiState;

/**
 * Keeps at most one sink, the one from the latest listen.
 */
abstract public class BaseStreamHandler<T> implements UiState {
    public EventSink eventSink;

    @Override
    final public void onListen(Object arguments, EventSink sink) {
        // A second listen replaces the earlier sink without notice.
        this.eventSink = sink;

    }

    @Override
    final public void onCancel(Object arguments) {
        // After cancel senders see null and must check before emitting.
        this.eventSink = null;

    }
}
