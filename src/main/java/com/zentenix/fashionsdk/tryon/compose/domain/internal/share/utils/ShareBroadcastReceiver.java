/*
 * Receives the broadcast sent after a share chooser selection and records a share analytics event.
 * It reads the chosen app component, a JSON-encoded page type and a product id from the intent,
 * decodes the page type, and passes all three to the registry's event tracker; nothing is tracked
 * when no tracker is registered.
 */
package com.zentenix.fashionsdk.tryon.compose.domain.internal.share.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import registry.SdkRegistry;

import app.analytics.AnalyticsTracker;

import app.events2.PageType;
import app.events2.ShareEvent;

public final class ShareBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentName componentName;
        // Each extra is read only for a non-null intent, so a null intent still reaches the
        // tracker with all three values null.
        if (intent != null) {
            componentName = (ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
        } else {
            componentName = null;
        }
        String pageIdJson;
        if (intent != null) {
            pageIdJson = intent.getStringExtra("pageIdKey");
        } else {
            pageIdJson = null;
        }
        String productId;
        if (intent != null) {
            productId = intent.getStringExtra("productIdKey");
        } else {
            productId = null;
        }
        AnalyticsTracker analyticsTracker = SdkRegistry.eventTracker;
        if (analyticsTracker != null) {
            PageType pageType;
            if (pageIdJson != null) {
                Json json = Json.Default;
                json.getSerializersModule();
                // A nullable serializer lets a JSON null decode to a null page type; malformed
                // JSON throws out of onReceive.
                pageType = json.decodeFromString(BuiltinSerializersKt.getNullable(PageType.Companion.serializer()), pageIdJson);
            } else {
                pageType = null;
            }
            analyticsTracker.trackEvent(new ShareEvent(pageType, productId, componentName != null ? componentName.getPackageName() : null));
        }
    }
}
