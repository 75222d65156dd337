/*
 * Declares everything an SDK host object must supply: partner info, a feature map of dispatchers,
 * configuration, repositories, the Android context and lifecycle, fonts, and coroutine dispatchers
 * and scopes. Most members restate getters inherited from DataProvider or CommonProvider with
 * @Override, giving them the return types shown here. getFeatures and getPartnerInfo are the only
 * members without @Override.
 */
package com.raltetia.roktsdk.di;

import app.di2.CommonProvider;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.raltetia.roktsdk.PartnerDataInfo;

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

import dispatch.BaseDispatcher;

import font.FontFamilyStore;
import font.RoktLifeCycleObserver;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public interface SdkProvider extends DataProvider, CommonProvider {

    /**
     * Keyed by dispatcher class, so the map holds at most one BaseDispatcher per class. A lookup
     * finds an entry only under the exact Class object used as its key.
     */
    Map<Class<? extends BaseDispatcher>, BaseDispatcher> getFeatures();
    @Override String getBaseUrl();
    @Override String getHeader();
    PartnerDataInfo getPartnerInfo();
    @Override RoktSdkConfig getRoktSdkConfig();

    @Override EventRepository getEventRepository();
    @Override FontRepository getFontRepository();
    /**
     * Raw Map: this declaration does not fix the entry types, so callers must cast or rely on
     * unchecked conversion.
     */
    @Override Map    getFontMap();
    @Override DiagnosticRepository getDiagnosticRepository();
    @Override LayoutRepository getLayoutRepository();
    @Override RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository();
    @Override RoktSignalViewedRepository getRoktSignalViewedRepository();
    @Override TimingsRepository getTimingsRepository();

    @Override Context getContext();
    @Override Lifecycle getLifecycle();
    @Override RoktLifeCycleObserver getRoktLifeCycleObserver();
    @Override CoroutineScope getDiagnosticScope();
    @Override FontFamilyStore getFontFamilyStore();
    @Override CoroutineDispatcher getCoroutineIODispatcher();
    @Override CoroutineDispatcher getCoroutineMainDispatcher();
    @Override CoroutineScope getRoktCoroutineApplicationScope();
    @Override InitRepository getInitRepository();
}
