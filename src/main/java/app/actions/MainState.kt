/*
 * Holds the shared screen state that the action classes and StateHelpers read and mutate. This
 * includes Compose states for the screen, selection, load status and selected image, plus the
 * repositories, navigation and analytics. Writing a Compose-backed field triggers recomposition of
 * its readers. The stack, selectedEntries and the two coroutine scopes are plain objects owned by
 * this instance.
 */
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.analytics.Analytics
import app.buffer.EntryBuffer
import app.cache.ExtraHolder
import app.cleanup.CacheManager
import app.data2.PlayerControls
import app.images.Info
import app.lists.ListRepository
import app.loading.LoadState
import app.navigation.Navigator
import app.notes.NoteStore
import app.options.Options
import app.repository.ImageRepository
import app.screens.Screen
import app.selection.ViewState
import app.storage.CacheController
import app.util4.ImageHolder
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class MainState(
    val loadState: MutableState<LoadState>,
    val results: SnapshotStateList<*>,
    val screen: MutableState<Screen>,
    val player: PlayerControls,
    val navigator: Navigator,
    val pendingAction: MutableState<PendingAction?>,
    val selectionMode: MutableState<ViewState>,
    val imageHolder: MutableState<ImageHolder>,
    val selectedImage: MutableState<Info?>,
    val extra: MutableState<ExtraHolder>,
    val cacheController: CacheController,
    val cacheManager: CacheManager,
    val options: Options,
    val preserveLoadState: MutableState<Boolean>,
    val imageRepository: ImageRepository,
    val listRepository: ListRepository,
    val entries: EntryBuffer,
    val noteStore: NoteStore,
    val analytics: Analytics,
) {
    /**
     * Assigned from outside after construction. LifecycleHandler kind 0 cancels it on ON_DESTROY
     * if it has been set.
     */
    var scope: CoroutineScope? = null

    /**
     * The back stack used by StateHelpers.pushScreen and popScreen. LinkedList push and pop work
     * on the head, so the most recently left screen returns first.
     */
    val stack: LinkedList<Screen> = LinkedList()
    /**
     * Created with 12 as its argument. It is cleared by ActionHandler kind 4 and by
     * closeImagePicker.
     */
    val selectedEntries: EntryBuffer = EntryBuffer(12)

    /**
     * The SupervisorJob keeps one failed child, such as a delete job, from cancelling the scope or
     * its siblings. Work here runs on Dispatchers.Default.
     */
    val backgroundScope: CoroutineScope =
        CoroutineScope(SupervisorJob().plus(Dispatchers.Default))

    val isBusy = mutableStateOf(false)
}
