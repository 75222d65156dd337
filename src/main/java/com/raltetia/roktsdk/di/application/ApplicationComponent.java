/*
 * Extends AppProvider with the two operations the generated graph implements. inject fills the
 * fields of an existing RoktInternalImplementation. Factory builds the component from a
 * CommonProvider, a DataProvider and the qualified listener map. The getters are the AppProvider
 * ones re-declared unchanged, so code holding either interface reaches the same objects.
 */
package com.raltetia.roktsdk.di.application;

import app.di2.CommonProvider;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.raltetia.roktsdk.RoktEventListener;
import com.raltetia.roktsdk.RoktInternalImplementation;
import com.raltetia.roktsdk.di.RoktEventListenerMap;

import config.RoktSdkConfig;

import de.DataProvider;
import de.DiagnosticRepository;
import de.EventRepository;
import de.FontRepository;
import de.InitRepository;
import de.LayoutRepository;
import de.RoktSignalTimeOnSiteRepository;
import de.RoktSignalViewedRepository;
import de.TimingsRepository;

import font.FontFamilyStore;
import font.RoktLifeCycleObserver;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public interface ApplicationComponent extends AppProvider {

    @Override
    String getBaseUrl();

    @Override
    Context getContext();

    @Override
    CoroutineDispatcher getCoroutineIODispatcher();

    @Override
    CoroutineDispatcher getCoroutineMainDispatcher();

    @Override
    DiagnosticRepository getDiagnosticRepository();

    @Override
    CoroutineScope getDiagnosticScope();

    @Override
    EventRepository getEventRepository();

    @Override
    FontFamilyStore getFontFamilyStore();

    @Override
    Map getFontMap();

    @Override
    FontRepository getFontRepository();

    @Override
    String getHeader();

    @Override
    InitRepository getInitRepository();

    @Override
    LayoutRepository getLayoutRepository();

    @Override
    Lifecycle getLifecycle();

    @Override
    CoroutineScope getRoktCoroutineApplicationScope();

    @Override
    RoktLifeCycleObserver getRoktLifeCycleObserver();

    @Override
    RoktSdkConfig getRoktSdkConfig();

    @Override
    RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository();

    @Override
    RoktSignalViewedRepository getRoktSignalViewedRepository();

    @Override
    TimingsRepository getTimingsRepository();

    /**
     * The caller constructs the object itself, and its injectable fields stay unset until this
     * runs. Each call fills one instance, and scoped objects are shared across all instances
     * injected by the same component.
     */
    void inject(RoktInternalImplementation roktInternalImplementation);

    public interface Factory {
        /**
         * The generated implementation rejects a null for any of the three arguments with a
         * NullPointerException. It keeps the map as the caller's own reference, so later changes
         * to that map show through getRoktEventListenerMap. Each call yields a separate component
         * with its own cached objects.
         */
        ApplicationComponent create(
            CommonProvider commonProvider,
            DataProvider dataProvider,
            @RoktEventListenerMap Map<String, RoktEventListener> roktEventListenerMap
        );
    }
}
