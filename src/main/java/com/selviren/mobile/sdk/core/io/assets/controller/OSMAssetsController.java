/*
 * Assets controller variant that provides no managers: the init-script, message-bridge and
 * post-purchase wrapper accessors all return null, so callers must handle a null manager when this
 * controller is in use.
 */
package com.selviren.mobile.sdk.core.io.assets.controller;

import com.selviren.mobile.sdk.core.di.RootComponent;
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager;
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager;
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager;

public final class OSMAssetsController extends AssetsController {
    public OSMAssetsController(RootComponent rootComponent) {
        super(rootComponent);
    }

    @Override
    public final InitScriptManager a() {
        return null;
    }

    @Override
    public final KpMessageBridgeManager c() {
        return null;
    }

    @Override
    public final PostPurchaseWrapperManager d() {
        return null;
    }
}
