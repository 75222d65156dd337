/*
 * Exposes single values of an AppComponent as providers, choosing which value by a fixed index
 * given at construction.
 */
package app.di3;

import app.config.RoktSdkConfig;
import app.di2.AppComponent;

import font.RoktLifeCycleObserver;

import android.app.Application;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SdkProvider2 implements xi.a_2 {
    /**
     * Read on every get(). Values 0 to 4 select a specific accessor; any other value, including a
     * negative one, falls to the default branch.
     */
    public final int caseIndex;
    public final AppComponent module;

    public SdkProvider2(AppComponent module, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
    }

    // Each index selects one dependency exposed by the component.
    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                // Case 0 reads the application field directly. The other cases call an
                // AppComponent getter each time get() runs, so they see its current value.
                Application application = module.application;
                // Each branch hands its value to x6.a_2.m before returning it.
                x6.a_2.m(application);
                return application;
            case 1:
                CoroutineDispatcher coroutineIODispatcher = module.getCoroutineIODispatcher();
                x6.a_2.m(coroutineIODispatcher);
                return coroutineIODispatcher;
            case 2:
                CoroutineDispatcher coroutineMainDispatcher = module.getCoroutineMainDispatcher();
                x6.a_2.m(coroutineMainDispatcher);
                return coroutineMainDispatcher;
            case 3:
                CoroutineScope diagnosticScope = module.getDiagnosticScope();
                x6.a_2.m(diagnosticScope);
                return diagnosticScope;
            case 4:
                RoktLifeCycleObserver roktLifeCycleObserver = module.getRoktLifeCycleObserver();
                x6.a_2.m(roktLifeCycleObserver);
                return roktLifeCycleObserver;
            default:
                RoktSdkConfig roktSdkConfig = module.getRoktSdkConfig();
                x6.a_2.m(roktSdkConfig);
                return roktSdkConfig;
        }
    }
}
