/*
 * Assets controller that builds its own init-script, message-bridge and post-purchase wrapper
 * managers, each passed this controller, and returns them from the overridden accessors. Each
 * manager type keeps a static shared reference that only the first constructed instance fills;
 * later controllers still keep their fresh managers in their own fields, so the static reference
 * and a controller's field can point to different objects.
 */
package com.selviren.mobile.sdk.core.io.assets.controller;

import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager;
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager;
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager;
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseSDKController;

public final class PostPurchaseAssetsController extends AssetsController {
    public final InitScriptManager initScriptManager;
    public final KpMessageBridgeManager kpMessageBridgeManager;
    public final PostPurchaseWrapperManager postPurchaseWrapperManager;

    public PostPurchaseAssetsController(PostPurchaseSDKController postPurchaseSDKController) {
        super(postPurchaseSDKController);
        InitScriptManager initScriptManager2;
        // Locking on the type's static q object makes the check and assignment of the shared r
        // reference atomic, so two concurrent constructions cannot both set it.
        synchronized (InitScriptManager.q) {
            initScriptManager2 = new InitScriptManager(this);
            if (InitScriptManager.r == null) {
                InitScriptManager.r = initScriptManager2;
            }
        }
        // Keeps the newly built manager even when r already held an earlier one.
        this.initScriptManager = initScriptManager2;
        KpMessageBridgeManager kpMessageBridgeManager2;
        synchronized (KpMessageBridgeManager.q) {
            kpMessageBridgeManager2 = new KpMessageBridgeManager(this);
            if (KpMessageBridgeManager.r == null) {
                KpMessageBridgeManager.r = kpMessageBridgeManager2;
            }
        }
        this.kpMessageBridgeManager = kpMessageBridgeManager2;
        PostPurchaseWrapperManager wrapperManager;
        synchronized (PostPurchaseWrapperManager.companion) {
            wrapperManager = new PostPurchaseWrapperManager(this);
            if (PostPurchaseWrapperManager.instance == null) {
                PostPurchaseWrapperManager.instance = wrapperManager;
            }
        }
        this.postPurchaseWrapperManager = wrapperManager;
    }

    @Override
    public final InitScriptManager a() {
        return this.initScriptManager;
    }

    @Override
    public final PostPurchaseWrapperManager d() {
        return this.postPurchaseWrapperManager;
    }

    @Override
    public final KpMessageBridgeManager c() {
        return this.kpMessageBridgeManager;
    }
}
