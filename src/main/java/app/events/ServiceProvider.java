/*
 * Builds a new object on each get() call from a dispatcher source and one other source, choosing
 * the object by kind.
 */
package app.events;

import inject.ContextSource;
import inject.DoubleCheck;
import inject.Provider;
import inject.ProviderDelegate;
import scoped.ScopedProvider;
import app.di3.SdkProvider2;
import repository.EventRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import datasource.LocalDataSource;

// Kind 0 builds the EventQueue, any other kind the LocalDataSource.
public final class ServiceProvider implements Provider {
    public final int kind;

    public final SdkProvider2 dispatcherProvider;

    public final ContextSource sourceProvider;

    public ServiceProvider(SdkProvider2 sdkProvider2, ContextSource eventDao, int i) {
        this.kind = i;
        this.dispatcherProvider = sdkProvider2;
        this.sourceProvider = eventDao;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new EventQueue((CoroutineDispatcher) dispatcherProvider
                                .get(),
                        (EventRepository) sourceProvider.get());
            default:
                // Other kinds read the dispatcher now but give LocalDataSource a provider wrapped
                // around sourceProvider rather than a value, so this call does not read that
                // source.
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) dispatcherProvider
                        .get();
                ProviderDelegate configDao = new ProviderDelegate
                        (sourceProvider);
                // A ProviderDelegate that is already a ScopedProvider is passed as is; otherwise
                // it is wrapped in a DoubleCheck.
                return new LocalDataSource(dispatcher, (Object) configDao instanceof ScopedProvider
                        ? (ScopedProvider) (Object) configDao : new DoubleCheck(configDao));
        }
    }
}
