/*
 * Runs one of two jobs chosen by kind. Kinds 0 and 1 relaunch a scope through
 * AppUtils.relaunchScope and differ only in the TryOnDetails value. Any other kind records a
 * RESULT_SHARED event on the RESULTS page, then hands a parsed item list to ShareManager. The two
 * constructors fill the same four Object fields with different types, so invoke casts each field
 * back to the type of the branch that kind selects.
 */
package app.actions;

import app.events2.EventType;
import app.events2.PageType;
import app.events2.TryOnDetails;

import android.content.Context;

import common.AppUtils;
import common.StringListParser;

import config.ConfigStore;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import models.ModelStore;

import options.ShareOptions;

import session.SessionRepository;

import app.imaging.ShareManager;

import user.UserInfo;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final ColorHolder viewModel;
    /**
     * Holds the SessionRepository for kinds 0 and 1, or the share string, which may be null, for
     * the share path.
     */
    public final Object input;
    public final Object source;
    public final Object extra;
    public final Object target;

    public ActionRunner(ColorHolder viewModel, SessionRepository sessionRepository, Context context, ModelStore modelStore, ConfigStore configStore, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.input = sessionRepository;
        this.source = context;
        this.extra = modelStore;
        this.target = configStore;
    }

    /**
     * Always sets kind 2, so invoke takes the share path; the string is parsed into items only
     * when invoke runs.
     */
    public ActionRunner(String string, ColorHolder viewModel, UserInfo userInfo, ShareOptions shareOptions, ShareManager shareManager) {
        this.kind = 2;
        this.input = string;
        this.viewModel = viewModel;
        this.source = userInfo;
        this.extra = shareOptions;
        this.target = shareManager;
    }

    @Override
    public final Object invoke() {
        // Kind 0 tags the relaunch with RETRY_NOTIFICATION and kind 1 with TRY_ON_BUTTON; the
        // fields must hold the types the first constructor stores or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0 -> {
                TryOnDetails details = TryOnDetails.RETRY_NOTIFICATION;
                AppUtils.relaunchScope(
                    this.viewModel,
                    (SessionRepository) this.input,
                    (Context) this.source,
                    (ModelStore) this.extra,
                    (ConfigStore) this.target,
                    details
                );
                return Unit.INSTANCE;
            }
            case 1 -> {
                TryOnDetails details = TryOnDetails.TRY_ON_BUTTON;
                AppUtils.relaunchScope(
                    this.viewModel,
                    (SessionRepository) this.input,
                    (Context) this.source,
                    (ModelStore) this.extra,
                    (ConfigStore) this.target,
                    details
                );
                return Unit.INSTANCE;
            }
        }

        String input = (String) this.input;
        List items;
        // A null string shares an empty list instead of failing, so sharing still happens with no
        // items.
        if (input != null) {
            items = StringListParser.parseList(input);
        } else {
            items = EmptyList.INSTANCE;
        }
        EventType eventType = EventType.RESULT_SHARED;
        PageType pageType = PageType.RESULTS;
        UserInfo userInfo = (UserInfo) this.source;
        String userId = userInfo.id;
        // The event is sent before share is called, with the same RESULTS page and user id that
        // share receives afterwards.
        events.CommonUtils.sendEvent(
            this.viewModel,
            eventType,
            pageType,
            userId
        );
        ShareOptions shareOptions = (ShareOptions) this.extra;
        ((ShareManager) this.target).share(userInfo.token, pageType, userInfo.id, items, shareOptions.title);
        return Unit.INSTANCE;
    }
}
