package com.selviren.mobile.sdk.core.io.assets.manager.messagebridge;

import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController;

/** Holds the message bridge of the SDK's web content; q guards the shared instance r. */
public final class KpMessageBridgeManager {
    public static final Object q = new Object();
    public static KpMessageBridgeManager r;
    public final AssetsController assetsController;

    public KpMessageBridgeManager(AssetsController assetsController) {
        this.assetsController = assetsController;
    }
}
