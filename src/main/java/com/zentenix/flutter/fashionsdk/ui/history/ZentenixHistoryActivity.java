package com.zentenix.flutter.fashionsdk.ui.history;

import app.purchase.FashionBaseActivity;

import app.zentenix.ui.ZentenixScreenContent;

import android.os.Bundle;

import display.EdgeToEdgeSetup;

import composition.ScreenContentWrapper;

public final class ZentenixHistoryActivity extends FashionBaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge is enabled after super.onCreate here. ZentenixActivity enables it before.
        EdgeToEdgeSetup.enable(this);
        // ZentenixScreenContent gets 0 here and 2 in ZentenixActivity.
        ZentenixScreenContent screenContent = new ZentenixScreenContent(this, 0);
        FashionBaseActivity.setScreenContent(this, new ScreenContentWrapper(screenContent, true, -1242188236));
    }
}
