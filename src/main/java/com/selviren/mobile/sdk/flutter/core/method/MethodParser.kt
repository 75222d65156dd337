package com.selviren.mobile.sdk.flutter.core.method

import io.flutter.plugin.common.MethodCall

/**
 * This is an interface to handle MethodCall to their data objects following the Parser Pattern.
 */
interface MethodParser<out T> {

    /**
     * Parses the data objects from the MethodCall
     *
     * @param methodCall
     * @return  data object
     */
    fun parse(methodCall: MethodCall?): T
}
