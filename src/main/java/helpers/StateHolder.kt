/*
 * Backs a delegated property with a SavedStateHandle entry keyed by the property's name, so
 * same-named properties that use one handle share a value.
 */
package helpers

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept in [handle] under its own name, [initial] until first set. */
fun <T> createStateHolder(handle: SavedStateHandle, initial: () -> T): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            if (handle.contains(property.name)) handle.get<T>(property.name) as T else initial().also { handle[property.name] = it }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            handle[property.name] = value
        }
    }
