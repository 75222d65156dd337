/*
 * Builds a fresh object on every get() call from four sources whose meaning depends on kind: 0
 * gives a DiagnosticScope, 1 a LogSenderDependencies and any other value a TimingData. The field
 * names don't follow the values they carry: scopeProvider, for example, yields a CoroutineScope
 * for kind 0, a PlacementMapper for kind 1 and a TimeProvider otherwise.
 */
package app.events;

import inject.ContextSource;
import app.di3.SdkProvider2;
import app.core.TimeProvider;
import app.layout2.PlacementMapper;
import de.DiagnosticRepository;
import font.LifeCycleObserver;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import datasource.PlacementDataSource;
import providers.LazyProvider;
import inject.Provider;
import config.SdkConfig;

// The kind picks which of three objects get() builds.
public final class MultiProvider implements Provider {
    public final LazyProvider dispatcherProvider;
    public final ContextSource sourceProvider;
    public final LazyProvider scopeProvider;
    public final LazyProvider helperProvider;
    public final int kind;

    /**
     * kind is the last argument. Each LazyProvider argument must be the SdkProvider2 or
     * ContextSource that get() casts it to for that kind, or get() throws ClassCastException.
     */
    public MultiProvider(LazyProvider lazyProvider, ContextSource contextSource, LazyProvider lazyProvider2, LazyProvider lazyProvider3, int i) {
        this.kind = i;
        this.dispatcherProvider = lazyProvider;
        this.sourceProvider = contextSource;
        this.scopeProvider = lazyProvider2;
        this.helperProvider = lazyProvider3;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new DiagnosticScope((CoroutineDispatcher) ((SdkProvider2)
                                dispatcherProvider)
                                .get(),
                        (DiagnosticRepository) sourceProvider
                                .get(),
                        (CoroutineScope) ((SdkProvider2) scopeProvider)
                                .get(),
                        (LifeCycleObserver) ((SdkProvider2) helperProvider)
                                .get());
            case 1:
                // Kind 1 reads scopeProvider and helperProvider as ContextSource, while kind 0
                // reads both as SdkProvider2.
                return new LogSenderDependencies((CoroutineDispatcher)
                        ((SdkProvider2) dispatcherProvider)
                                .get(), (PlacementDataSource)
                        sourceProvider.get(),
                        (PlacementMapper) ((ContextSource) scopeProvider).get()
                        ,
                        (SessionStore) ((ContextSource) helperProvider).get());
            default:
                // The default branch also takes any unexpected kind, reading scopeProvider as a
                // ContextSource and helperProvider as an SdkProvider2.
                return new TimingData((CoroutineDispatcher) ((SdkProvider2)
                                dispatcherProvider)
                                .get(), (PlacementDataSource)
                        sourceProvider.get(),
                        (TimeProvider) ((ContextSource) scopeProvider).get(),
                        (SdkConfig) ((SdkProvider2) helperProvider).get());
        }
    }
}
