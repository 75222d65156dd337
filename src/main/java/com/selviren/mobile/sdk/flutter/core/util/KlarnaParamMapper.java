package com.selviren.mobile.sdk.flutter.core.util;

public final class KlarnaParamMapper {
    final public static KlarnaParamMapper instance = new KlarnaParamMapper();

    /**
     * Private so that instance stays the only object of this class.
     */
    private KlarnaParamMapper() {
    }
}
