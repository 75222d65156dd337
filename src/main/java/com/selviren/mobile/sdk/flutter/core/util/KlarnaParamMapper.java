/*
 * Turns strings from Dart into SDK enum constants by upper-casing them and calling valueOf.
 */
package com.selviren.mobile.sdk.flutter.core.util;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint;

import java.util.Locale;

public final class KlarnaParamMapper {
    final public static KlarnaParamMapper instance = new KlarnaParamMapper();

    private KlarnaParamMapper() {
    }

    /** Dart names the settings in any case, e.g. "production", "eu", "alternative_1". */
    public KlarnaEnvironment getEnvironment(String value) {
        // Locale.ROOT keeps case mapping the same on every device locale, so "production" becomes
        // "PRODUCTION"; an unknown name throws IllegalArgumentException, and null throws
        // NullPointerException.
        return KlarnaEnvironment.valueOf(value.toUpperCase(Locale.ROOT));
    }

    public KlarnaRegion getRegion(String value) {
        return KlarnaRegion.valueOf(value.toUpperCase(Locale.ROOT));
    }

    /** Null when no endpoint is given. */
    public KlarnaResourceEndpoint getResourceEndpoint(String value) {
        return value == null ? null : KlarnaResourceEndpoint.valueOf(value.toUpperCase(Locale.ROOT));
    }
}
