/*
 * Gathers header, message, footer and item texts for a content item. It sends them as a
 * ButtonLayout to the view model's events, or launches the error action when no header results.
 * Preset items supply the texts directly. Any other item takes them from the Layout2 held in
 * resultState, each localized for that item through ReplayMappers.pickLocalizedString.
 */
package app.wishlist;

import W.X_2;

import app.actions.MainState;
import app.content.ContentItem;
import app.errors.ErrorAction;
import app.layout3.Layout2;
import app.layout3.LocalizedText;
import app.model2.ReplayMappers;
import app.presets.PresetItem;
import app.reset.ButtonLayout;
import app.support3.AppUtils;

import yi.F_2;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsEventSender implements Li.a_2 {
    public final ContentItem item;
    public final X_2 resultState;
    public final MainState wishlistViewModel;
    public final int sourceId;
    public final ErrorAction onError;

    public AnalyticsEventSender(ContentItem item, X_2 resultState, MainState wishlistViewModel, int sourceId, ErrorAction onError) {
        this.item = item;
        this.resultState = resultState;
        this.wishlistViewModel = wishlistViewModel;
        this.sourceId = sourceId;
        this.onError = onError;
    }

    @Override // Li.a_2
    public final Object invoke() {
        ContentItem contentItem = this.item;
        // Default list, kept when neither source gives items: a preset with null items, or a
        // missing layout.
        List list2 = zi.y_2.a;
        String header;
        String message;
        String footer;
        if (contentItem instanceof PresetItem) {
            PresetItem presetItem = (PresetItem) contentItem;
            header = presetItem.header;
            List list3 = presetItem.items;
            list2 = list3 != null ? list3 : list2;
            message = presetItem.message;
            footer = presetItem.footer;
        } else {
            // Read at invoke time, so the layout current when the action runs is used; a null
            // layout leaves every text null.
            Layout2 layout2 = (Layout2) this.resultState.getValue();
            LocalizedText headerText;
            if (layout2 != null && (headerText = layout2.header) != null) {
                header = ReplayMappers.pickLocalizedString(headerText, contentItem);
            } else {
                header = null;
            }
            ArrayList list;
            if (layout2 != null) {
                Iterable items = layout2.items;
                list = new ArrayList();
                for (LocalizedText text : (Iterable<LocalizedText>) items) {
                    // Texts that localize to null are dropped, so the list can be shorter than
                    // layout2.items.
                    String localized = ReplayMappers.pickLocalizedString(text, contentItem);
                    if (localized != null) {
                        list.add(localized);
                    }
                }
            } else {
                list = null;
            }
            if (list != null) {
                list2 = list;
            }
            LocalizedText messageText;
            if (layout2 != null && (messageText = layout2.message) != null) {
                message = ReplayMappers.pickLocalizedString(messageText, contentItem);
            } else {
                message = null;
            }
            LocalizedText footerText;
            if (layout2 != null && (footerText = layout2.footer) != null) {
                footer = ReplayMappers.pickLocalizedString(footerText, contentItem);
            } else {
                footer = null;
            }
        }
        // Only the header decides. A null header takes the error path even when message, footer or
        // items are present, for example a layout whose header text localizes to null.
        if (header != null) {
            this.wishlistViewModel.events.send(new ButtonLayout(this.sourceId, header, message, footer, list2));
        } else {
            AppUtils.launchIfNotActive(this.onError);
        }
        return F_2.a;
    }
}
