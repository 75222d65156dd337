package com.selviren.mobile.sdk.core.io.assets.manager.initscript;

import com.selviren.mobile.sdk.core.io.assets.controller.AssetsController;

/** Holds the script that starts the SDK's web content; q guards the shared instance r. */
public final class InitScriptManager {
    public static final Object q = new Object();
    public static InitScriptManager r;
    public final AssetsController assetsController;

    public InitScriptManager(AssetsController assetsController) {
        this.assetsController = assetsController;
    }
}
