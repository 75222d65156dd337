/*
 * Takes the builder's state as a WaitTimeBannerState; a non-null state of any other type throws
 * ClassCastException here.
 */
package app.usercentrics.banner;

import app.builder.WaitTimeHolderBuilder;

public final class WaitTimeHolder {
    public final WaitTimeBannerState waitTime;

    public WaitTimeHolder(WaitTimeHolderBuilder builder) {
        this.waitTime = (WaitTimeBannerState) builder.state;
    }
}
