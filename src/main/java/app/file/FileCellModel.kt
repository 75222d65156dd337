/*
 * Unpacks a CacheStore's first and second entries as callback and FileState.
 */
package app.file

import app.core3.CacheStore

@Suppress("UNCHECKED_CAST")
internal class FileCellModel(store: CacheStore) {
    val callback: () -> Unit = store.first as () -> Unit
    val state: FileState = store.second as FileState
}
