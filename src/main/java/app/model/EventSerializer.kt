package app.model

import common.LogElement
import config.InternalConfig
import logging.InternalContext

/** Serializes a log element for the log writer. */
open class EventSerializer {
    companion object {
        /** The element's JSON as UTF-8 bytes, or null where it gives none. */
        @JvmStatic
        fun serialize(config: InternalConfig?, element: LogElement, logger: InternalContext): ByteArray? =
            element.toJson().takeIf { it.isNotEmpty() }?.toByteArray(Charsets.UTF_8)
    }
}
