package com.zentenix.flutter.fashionsdk.ui.history;

import app.purchase.FashionBaseActivity;

import app.zentenix.ui.ZentenixScreenContent;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ZentenixHistoryActivity extends FashionBaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled after super.onCreate here. ZentenixActivity enables it before.
        EdgeToEdge.enable(this);
        // ZentenixScreenContent gets 0 here and 2 in ZentenixActivity.
        ZentenixScreenContent screenContent = new ZentenixScreenContent(this, 0);
        FashionBaseActivity.setScreenContent(this, ComposableLambdaKt.composableLambdaInstance(-1242188236, true, screenContent));
    }
}
