package com.selviren.mobile.sdk.core.io.assets.controller;

import com.selviren.mobile.sdk.core.di.SdkComponent;
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager;
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager;
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager;
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager;
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager;

/** Prepares the assets of a component tree: the configuration first, then the other remote assets. */
public abstract class AssetsController implements SdkComponent {
    private SdkComponent parentComponent;

    public AssetsController(SdkComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public SdkComponent getParentComponent() {
        return parentComponent;
    }

    @Override
    public void setParentComponent(SdkComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    public abstract InitScriptManager a();

    public abstract KpMessageBridgeManager c();

    public abstract PostPurchaseWrapperManager d();

    /**
     * Off the main thread: loads the configuration, fetching it when none is stored, then fetches
     * the remote assets at the addresses that it names. Without a configuration nothing is fetched.
     */
    public void prepareAssets() {
        new Thread(() -> {
            ConfigManager configManager = getConfigManager();
            if (configManager == null || AssetManager.load(configManager) == null && configManager.fetch() == null) {
                return;
            }
            if (d() != null) {
                d().fetch();
            }
        }, "SdkAssets").start();
    }
}
