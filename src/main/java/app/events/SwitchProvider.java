/*
 * Builds a new object on each get() call, and the constructor used decides which. The first
 * constructor sets kind 0 and yields a PlacementRepository; the second sets kind 1 and yields a
 * TimingManager. Both fill the same five fields, so a field's meaning depends on the kind, and
 * get() casts each value back to the type its constructor stored.
 */
package app.events;

import inject.ContextSource;
import inject.Provider;
import app.di3.SdkProvider2;
import app.layout2.PlacementMapper;
import repository.EventRepository;
import de.TimingsRepository;
import font.LifeCycleObserver;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import datasource.PlacementDataSource;
import providers.LazyProvider;
import config.SdkConfig;

public final class SwitchProvider implements Provider {
    public final int kind;
    public final ContextSource sourceProvider;
    public final SdkProvider2 dispatcherProvider;
    public final ContextSource cacheProvider;
    public final LazyProvider scopeProvider;
    public final LazyProvider clientProvider;

    /**
     * Kind 0: the sessionStore source lands in scopeProvider and the timingsRepository source in
     * clientProvider, and get() reads both back as ContextSource.
     */
    public SwitchProvider(SdkProvider2 coroutineDispatcher, ContextSource placementDataSource, ContextSource placementMapper, ContextSource sessionStore, ContextSource timingsRepository) {
        this.kind = 0;
        this.dispatcherProvider = coroutineDispatcher;
        this.sourceProvider = placementDataSource;
        this.cacheProvider = placementMapper;
        this.scopeProvider = sessionStore;
        this.clientProvider = timingsRepository;
    }

    /**
     * Kind 1: sourceProvider yields the CoroutineScope and cacheProvider the EventRepository,
     * while the SdkProvider2 values in scopeProvider and clientProvider yield the
     * LifeCycleObserver and the SdkConfig.
     */
    public SwitchProvider(ContextSource contextSource, SdkProvider2 sdkProvider2, ContextSource contextSource2, SdkProvider2 sdkProvider22, SdkProvider2 sdkProvider23) {
        this.kind = 1;
        this.sourceProvider = contextSource;
        this.dispatcherProvider = sdkProvider2;
        this.cacheProvider = contextSource2;
        this.scopeProvider = sdkProvider22;
        this.clientProvider = sdkProvider23;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new PlacementRepository((CoroutineDispatcher)
                        this.dispatcherProvider.get(), (
                        PlacementDataSource) this.sourceProvider.get(), (
                        PlacementMapper) this.cacheProvider.get(), (
                        SessionStore) ((ContextSource) this.scopeProvider).get(), (
                        TimingsRepository) ((ContextSource) this.clientProvider).get());
            // Any kind other than 0 takes this branch, though only the second constructor sets
            // such a kind.
            default:
                return new TimingManager((CoroutineScope)
                        this.sourceProvider.get(), (
                        CoroutineDispatcher) this.dispatcherProvider.get(), (
                        EventRepository) this.cacheProvider.get(), (
                        LifeCycleObserver) ((SdkProvider2) this.scopeProvider).get(), (
                        SdkConfig) ((SdkProvider2) this.clientProvider).get());
        }
    }
}
