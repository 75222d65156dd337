/*
 * Activity that enables edge-to-edge, runs the base activity setup, and sets its Compose content
 * to a ZentenixScreenContent built from this activity and 2.
 */
package com.zentenix.flutter.fashionsdk.ui.main;

import app.purchase.FashionBaseActivity;

import app.zentenix.ui.ZentenixScreenContent;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ZentenixActivity extends FashionBaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is applied before super.onCreate runs, the reverse of the order in
        // ZentenixHistoryActivity.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        ZentenixScreenContent screenContent = new ZentenixScreenContent(this, 2);
        // The integer key identifies this composable lambda to the Compose runtime, and true marks
        // it as tracked for recomposition.
        FashionBaseActivity.setScreenContent(this, ComposableLambdaKt.composableLambdaInstance(722615837, true, screenContent));
    }
}
