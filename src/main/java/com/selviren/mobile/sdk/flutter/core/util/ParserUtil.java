/*
 * Shares one Gson created on the first getGson call through Kotlin's lazy, which synchronizes that
 * first creation by default; the util argument is not read.
 */
package com.selviren.mobile.sdk.flutter.core.util;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ParserUtil {
    final public static ParserUtil instance;
    final public static Lazy gson = LazyKt.lazy(Gson::new);

    private ParserUtil() {
    }

    public static final Gson getGson(ParserUtil util) {
        return (Gson)gson.getValue();

    }

    static {
        ParserUtil parserUtil = new ParserUtil();
        instance = parserUtil;
    }
}
