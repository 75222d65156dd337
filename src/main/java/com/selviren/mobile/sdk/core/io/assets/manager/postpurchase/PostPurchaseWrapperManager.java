/*
 * Remote asset manager for the post-purchase wrapper page, held as a string. The constructor wires
 * a string parser, a writer and a reader that share that parser and the asset name, and a
 * preconditions manager, then sets the analytics events and failure messages before calling
 * AssetManager.initialize, which works through the overridden getters. getUrl resolves the
 * download address from the loaded configuration, matched against the component's resource
 * endpoint, environment and region, and falls back to a fixed address when any step yields null.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.postpurchase;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint;
import com.selviren.mobile.sdk.api.component.KlarnaComponent;
import com.selviren.mobile.sdk.core.analytics.Analytics;
import com.selviren.mobile.sdk.core.di.SdkComponent;
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager;
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName;
import com.selviren.mobile.sdk.core.io.assets.base.RemoteAssetManager;
import com.selviren.mobile.sdk.core.io.assets.controller.PostPurchaseAssetsController;
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager;
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.preconditions.PostPurchaseWrapperPreconditionsManager;
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser;
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser;
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader;
import com.selviren.mobile.sdk.core.io.assets.reader.PostPurchaseWrapperReader;
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter;
import com.selviren.mobile.sdk.core.io.assets.writer.PostPurchaseWrapperWriter;
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants;
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile;
import com.selviren.mobile.sdk.core.io.configuration.model.Configuration;
import com.selviren.mobile.sdk.core.io.configuration.model.config.AlternativeUrl;
import com.selviren.mobile.sdk.core.io.configuration.model.config.AlternativeUrlKt;
import com.selviren.mobile.sdk.core.io.configuration.model.config.Urls;
import com.selviren.mobile.sdk.core.io.configuration.model.config.UrlsKt;
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.EndPointUrl;
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.EndPointUrlKt;

import java.util.ArrayList;

public final class PostPurchaseWrapperManager extends RemoteAssetManager<String> {
    /**
     * Set by PostPurchaseAssetsController to the first instance it builds, under a lock on
     * companion; later instances never replace it.
     */
    public static PostPurchaseWrapperManager instance;
    /**
     * One shared name object, passed to both the writer and the reader so they address the same
     * stored asset.
     */
    public final KlarnaAssetName.PostPurchaseWrapper assetName = KlarnaAssetName.PostPurchaseWrapper.INSTANCE;
    public final PostPurchaseWrapperPreconditionsManager preconditionsManager;
    public final StringParser parser;
    public final PostPurchaseWrapperWriter writer;
    public final PostPurchaseWrapperReader reader;
    public final Analytics.Event loadedEvent;
    public final String loadFailedMessage;
    public final String fetchFailedMessage;
    public final Analytics.Event fetchSuccessEvent;
    public final Analytics.Event updateSuccessEvent;
    /**
     * Lock object that PostPurchaseAssetsController holds while checking and setting instance.
     */
    public static final Companion companion = new Companion(0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }
    }

    public PostPurchaseWrapperManager(PostPurchaseAssetsController postPurchaseAssetsController) {
        super(postPurchaseAssetsController);
        // The parser is created first because the writer and reader take it; building them before
        // this line would hand them a null parser.
        this.parser = new StringParser(this);
        this.writer = new PostPurchaseWrapperWriter(this, this.parser, this.assetName);
        this.reader = new PostPurchaseWrapperReader(this, this.parser, this.assetName);
        PostPurchaseWrapperPreconditionsManager instance2;
        // Same first-one-wins pattern as instance: the shared preconditions reference is set only
        // if empty, but this manager keeps its own new one.
        synchronized (PostPurchaseWrapperPreconditionsManager.companion) {
            instance2 = new PostPurchaseWrapperPreconditionsManager(this);
            if (PostPurchaseWrapperPreconditionsManager.instance == null) {
                PostPurchaseWrapperPreconditionsManager.instance = instance2;
            }
        }
        this.preconditionsManager = instance2;
        // These five values are what getFailureMessage(), getLoadedEvent(), getFetchFailedMessage(),
        // getFetchSuccessEvent() and getUpdateSuccessEvent() hand to the base class for its load,
        // fetch and update reporting.
        this.loadedEvent = Analytics.Event.LOADED_PERSISTED_POSTPURCHASE_WRAPPER_SUCCESS;
        this.loadFailedMessage = "failedToLoadPersistedPostPurchaseWrapper";
        this.fetchFailedMessage = "failedToFetchPostPurchaseWrapper";
        this.fetchSuccessEvent = Analytics.Event.FETCH_POSTPURCHASE_WRAPPER_SUCCESS;
        this.updateSuccessEvent = Analytics.Event.UPDATE_POSTPURCHASE_WRAPPER_SUCCESS;
        // Called after every field is assigned, so any getter that initialization invokes returns
        // a set value rather than null.
        AssetManager.initialize(this);
    }

    @Override
    public final KlarnaAssetName getAssetName() {
        return this.assetName;
    }

    @Override
    public final AssetManager getPreconditionsManager() {
        return this.preconditionsManager;
    }

    @Override
    public final AssetParser getParser() {
        return this.parser;
    }

    @Override
    public final AssetReader getReader() {
        return this.reader;
    }

    @Override
    public final AssetWriter getWriter() {
        return this.writer;
    }

    /**
     * Supplies the load-failure message, not the fetch one; getFetchFailedMessage returns that.
     */
    @Override
    public final String getFailureMessage() {
        return this.loadFailedMessage;
    }

    @Override
    public final Analytics.Event getLoadedEvent() {
        return this.loadedEvent;
    }

    /**
     * Walks the config manager, the loaded config file, its configuration, the asset URL groups,
     * the group named for the post-purchase wrapper and its alternative URLs; a null at any step
     * skips to the fallback return.
     */
    @Override
    public final String getUrl() {
        ConfigManager configManager = getConfigManager();
        if (configManager != null) {
            // Loads the config manager's asset and casts it to ConfigFile; a null result drops
            // through to the default address.
            ConfigFile configFile = (ConfigFile) AssetManager.load(configManager);
            if (configFile != null) {
                Configuration configuration = configFile.getConfiguration();
                if (configuration != null) {
                    ArrayList<Urls> assets = configuration.getAssets();
                    if (assets != null) {
                        Urls findUrls = UrlsKt.findUrls(assets, ConfigConstants.UrlNames.Assets.PostPurchaseWrapper.INSTANCE);
                        if (findUrls != null) {
                            ArrayList<AlternativeUrl> urls = findUrls.getUrls();
                            if (urls != null) {
                                KlarnaComponent component = getKlarnaComponent();
                                // region starts null and, unlike alternative and environment, is
                                // only assigned inside the nested checks.
                                ConfigConstants.Region region = null;
                                KlarnaResourceEndpoint resourceEndpoint;
                                ConfigConstants.Alternative alternative;
                                // The assignment inside the condition lets one test cover both a
                                // missing component and a missing endpoint; either case yields a
                                // null alternative.
                                if (component != null && (resourceEndpoint = component.getResourceEndpoint()) != null) {
                                    alternative = resourceEndpoint.getAlternative$klarna_mobile_sdk_basicRelease();
                                } else {
                                    alternative = null;
                                }
                                KlarnaComponent environmentComponent = getKlarnaComponent();
                                KlarnaEnvironment klarnaEnvironment;
                                ConfigConstants.Environment environment;
                                // Environment follows the same rule: null when the component or
                                // its environment is absent.
                                if (environmentComponent != null && (klarnaEnvironment = environmentComponent.getEnvironment()) != null) {
                                    environment = klarnaEnvironment.getValue$klarna_mobile_sdk_basicRelease();
                                } else {
                                    environment = null;
                                }
                                KlarnaComponent regionComponent = getKlarnaComponent();
                                if (regionComponent != null) {
                                    // Region is read only when both the component and its region
                                    // exist, leaving it null otherwise.
                                    KlarnaRegion klarnaRegion = regionComponent.getRegion();
                                    if (klarnaRegion != null) {
                                        region = klarnaRegion.getValue$klarna_mobile_sdk_basicRelease();
                                    }
                                }
                                // findUrl matches the alternatives against the three values, any
                                // of which may be null; with no component at all, for example, all
                                // three are null and the match depends on how findUrl treats null
                                // criteria.
                                AlternativeUrl findUrl = AlternativeUrlKt.findUrl(urls, alternative, environment, region);
                                if (findUrl != null) {
                                    EndPointUrl endpoint = findUrl.getEndpoint();
                                    if (endpoint != null) {
                                        // Converts the endpoint to a string; a null endpoint or a
                                        // null string also falls back to the default.
                                        String urlString = EndPointUrlKt.toUrlString(endpoint);
                                        if (urlString != null) {
                                            return urlString;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fixed default used whenever any lookup step above returns null, so getUrl never returns
        // null.
        return "https://x.klarnacdn.net/mobile-sdk/klarna-mobile-sdk-postpurchase-wrapper/v1/index.html";
    }

    @Override
    public final String getFetchFailedMessage() {
        return this.fetchFailedMessage;
    }

    @Override
    public final Analytics.Event getFetchSuccessEvent() {
        return this.fetchSuccessEvent;
    }

    @Override
    public final Analytics.Event getUpdateSuccessEvent() {
        return this.updateSuccessEvent;
    }
}
