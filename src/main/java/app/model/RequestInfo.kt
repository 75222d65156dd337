/*
 * Holds a request's title, url, type and two Action2 values, all read-only.
 */
package app.model

import app.common.Action2

class RequestInfo(
    val title: String,
    val url: String,
    val type: String,
    val kclass: Action2,
    val serializer: Action2
)
