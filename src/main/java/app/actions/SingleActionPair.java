/*
 * Offers a single action: firstAction returns an ActionRunner of kind 0, which relaunches with
 * RETRY_NOTIFICATION, and secondAction always returns null, so callers must check it before
 * invoking.
 */
package app.actions;

import android.content.Context;

import config.ConfigStore;

import kotlin.jvm.functions.Function0;

import models.ModelStore;

import session.SessionRepository;

public final class SingleActionPair implements ActionPair {
    public final ActionRunner action;

    public SingleActionPair(SessionRepository repository, Context context, ColorHolder viewModel, ModelStore modelStore, ConfigStore configStore) {
        // The arguments are reordered into ActionRunner's viewModel-first parameter order.
        this.action = new ActionRunner(viewModel, repository, context, modelStore, configStore, 0);
    }

    @Override // app.actions.ActionPair
    public final Function0 firstAction() {
        return this.action;
    }

    @Override // app.actions.ActionPair
    public final Function0 secondAction() {
        return null;
    }
}
