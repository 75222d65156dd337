/*
 * Manages one asset kind, post-purchase wrapper preconditions, by plugging a parser, writer and
 * reader into the AssetManager base and exposing them through its overrides. The parser is built
 * first and shared by the writer and reader, which also receive the asset name. The constructor
 * hands the parent manager to super, Java then runs the field initializers, and only after that
 * does AssetManager.initialize(this) run.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.preconditions;

import com.selviren.mobile.sdk.core.analytics.Analytics;
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager;
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName;
import com.selviren.mobile.sdk.core.io.assets.base.Precondition;
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager;
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser;
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser;
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader;
import com.selviren.mobile.sdk.core.io.assets.reader.PostPurchaseWrapperPreconditionReader;
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter;
import com.selviren.mobile.sdk.core.io.assets.writer.PostPurchaseWrapperPreconditionWriter;

/**
 * The {@link PostPurchaseWrapperPreconditionsManager} takes care of the parsing, storing & reading of managed {@link Precondition}.
 */
public final class PostPurchaseWrapperPreconditionsManager extends AssetManager<Precondition> {

    public final KlarnaAssetName.PostPurchaseWrapperPreconditions assetName = KlarnaAssetName.PostPurchaseWrapperPreconditions.INSTANCE;

    public final PreconditionParser parser = new PreconditionParser(this);

    /**
     * Field initializers run top to bottom, so the writer and reader must stay below parser and
     * assetName or they would receive null.
     */
    public final PostPurchaseWrapperPreconditionWriter writer = new PostPurchaseWrapperPreconditionWriter(this, parser, assetName);

    public final PostPurchaseWrapperPreconditionReader reader = new PostPurchaseWrapperPreconditionReader(this, parser, assetName);

    public final Analytics.Event loadedEvent = Analytics.Event.LOADED_PERSISTED_POSTPURCHASE_WRAPPER_PRECONDITION_SUCCESS;

    public final String failureMessage = "failedToLoadPersistedPostPurchaseWrapperPrecondition";

    // region ASSET MANAGER INTERFACE

    @Override
    public final KlarnaAssetName getAssetName() {
        return assetName;
    }

    @Override
    public final AssetParser<Precondition> getParser() {
        return parser;
    }

    @Override
    public final AssetReader<Precondition> getReader() {
        return reader;
    }

    @Override
    public final AssetWriter<Precondition> getWriter() {
        return writer;
    }

    @Override
    public final String getFailureMessage() {
        return failureMessage;
    }

    @Override
    public final Analytics.Event getLoadedEvent() {
        return loadedEvent;
    }

    // endregion

    /**
     * Initiate the {@link PostPurchaseWrapperPreconditionsManager}.
     *
     * @param manager the parent {@link PostPurchaseWrapperManager}
     */
    public PostPurchaseWrapperPreconditionsManager(PostPurchaseWrapperManager manager) {
        super(manager);
        // Must come after super: field initializers run only once the super constructor returns,
        // so calling initialize from the base constructor would see null parser, reader and writer
        // through the getters.
        AssetManager.initialize(this);
    }

    // Singleton
    public static PostPurchaseWrapperPreconditionsManager instance;
    /**
     * Companion has a private constructor and no members; this field holds its one instance.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }
}
