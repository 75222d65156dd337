/*
 * Keeps the event sender taken from an analytics tracker as a gateway.
 */
package app.wiring;

import app.analytics.AnalyticsTracker;

import data.images.SwitchingFlow;

public final class ServiceHolder {
    public final SwitchingFlow gateway;

    public ServiceHolder(AnalyticsTracker input) {
        this.gateway = input.eventSender;
    }
}
