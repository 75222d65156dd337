/*
 * Takes four fields of the consent source's builder and splits them into two fixed pairs of
 * consent items, primary and secondary.
 */
package app.bindings;

import java.util.List;

import events.EventBuilder;

import app.consent.ConsentItem;
import app.consent.ConsentSource;

import app.util5.ComposeStatics;

public final class SourceLists implements ConsentState {
    public final List primary;
    public final List secondary;

    public SourceLists(ConsentSource consentSource) {
        EventBuilder eventBuilder = consentSource.builder;
        // The builder is read separately for each list, and each field is cast to ConsentItem, so
        // a field holding any other type throws ClassCastException while the object is being
        // built.
        this.primary = ComposeStatics.listOf(new ConsentItem[]{(ConsentItem) eventBuilder.extraBytes, (ConsentItem) eventBuilder.checksum});
        EventBuilder eventBuilder2 = consentSource.builder;
        this.secondary = ComposeStatics.listOf(new ConsentItem[]{(ConsentItem) eventBuilder2.uptimeMillis, (ConsentItem) eventBuilder2.autoMetadata});
    }
}
