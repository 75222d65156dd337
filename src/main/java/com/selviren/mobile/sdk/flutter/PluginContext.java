/*
 * Holds one shared weak reference to a context, empty at class load, so storing a context does not
 * stop it being garbage collected.
 */
package com.selviren.mobile.sdk.flutter;

import java.lang.ref.WeakReference;

public final class PluginContext {
    final public static PluginContext instance = new PluginContext();
    public static WeakReference context = new WeakReference<>(null);
    private PluginContext() {
    }
    static {
        new WeakReference<>(null);
    }
}
