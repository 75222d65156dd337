/*
 * Builds a new EventRepository on each get() call, reading all six injected sources at that moment
 * rather than at construction.
 */
package app.events;

import inject.ContextSource;
import inject.Provider;
import app.di3.SdkProvider2;
import app.layout2.PlacementMapper;
import de.DiagnosticRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import datasource.PlacementDataSource;

/**
 * Provides [EventRepository].
 */
public final class CompositeProvider implements Provider {

    public final ContextSource scopeProvider;
    public final SdkProvider2 dispatcherProvider;
    public final ContextSource repoProvider;
    public final ContextSource sourceProvider;
    public final ContextSource cacheProvider;
    public final ContextSource clientProvider;

    /**
     * The parameter names don't match what get() reads from each field; the casts in get() decide
     * the type each source must yield.
     */
    public CompositeProvider(ContextSource appScope, SdkProvider2 dispatchersProvider, ContextSource eventDao, ContextSource eventNetwork, ContextSource persistentCache, ContextSource sessionStore) {
        this.scopeProvider = appScope;
        this.dispatcherProvider = dispatchersProvider;
        this.repoProvider = eventDao;
        this.sourceProvider = eventNetwork;
        this.cacheProvider = persistentCache;
        this.clientProvider = sessionStore;
    }

    @Override
    public final Object get() {
        // Values go in constructor order: scope, dispatcher, then the PlacementDataSource from
        // repoProvider, the DiagnosticRepository from sourceProvider, the PlacementMapper from
        // cacheProvider and the SessionStore from clientProvider. A source that yields another
        // type fails here with ClassCastException.
        return new EventRepository((CoroutineScope)
                scopeProvider.get(), (
                CoroutineDispatcher) dispatcherProvider.get(), (
                PlacementDataSource) repoProvider.get(), (
                DiagnosticRepository) sourceProvider.get(), (
                (PlacementMapper) cacheProvider.get()), (
                SessionStore) clientProvider.get());
    }
}
