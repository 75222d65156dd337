package com.selviren.mobile.sdk.core.util

import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that holds its value weakly. */
class WeakReferenceDelegate<T>(value: T? = null) : ReadWriteProperty<Any?, T?> {
    private var reference = WeakReference(value)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}

object RandomUtil {
    fun generateId(): UUID = UUID.randomUUID()
}

/** A `data:` URI: its media type, whether its content is base64, and the content. */
data class DataUri(val mimeType: String, val isBase64: Boolean, val content: String)
