/*
 * Declares everything the application-level graph exposes. That covers every getter inherited from
 * DataProvider and CommonProvider, re-declared here with @Override, plus three more: the
 * application state repository, a String-keyed event listener map tagged with the
 * RoktEventListenerMap qualifier, and the device configuration provider.
 * DaggerApplicationComponent serves the inherited getters by calling the supplied DataProvider or
 * CommonProvider each time. The three added values come from that component's own wiring.
 */
package com.raltetia.roktsdk.di.application;

import app.di2.CommonProvider;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.RoktEventListener;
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

public interface AppProvider extends DataProvider, CommonProvider {

    ApplicationStateRepository getApplicationStateRepository();

    @RoktEventListenerMap Map<String, RoktEventListener> getRoktEventListenerMap();

    DeviceConfigurationProvider getDeviceConfigurationProvider();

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

    /**
     * Declared as a raw Map. The generated implementation returns it as Map<String, String>
     * through an unchecked conversion, so entry types are not checked at this boundary.
     */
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
}
