// Stand-in (stubs/): types that the consent lambda group (consent2.DispatchLambda) names but that
// are nowhere in the tree and that no served library was found to hold; the tree shows nothing of
// them but these members. Members read or called are abstract; the static members it calls
// (RumContext.copyWith, EntryModel.from, Rotation.KEY, ValueReader.read) have no body in the tree
// and are not written.
package unplaced

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.widget.LinearLayout
import java.io.File

/** Kind 0: the SDK's consent saver, whose dispatcher takes the save call. */
interface ConsentSaver {
    val dispatcher: SaveDispatcher
}

interface SaveDispatcher {
    fun dispatch(call: Any)
}

class SaveConsentsCall(val saver: ConsentSaver, val data: Any, val completion: Any?)

/** Kind 1: a link's URIs, and the handler whose callbacks hold the click's. */
interface ShareRequest {
    val resolvedUri: Uri?
    val uri: Uri?
}

interface LinkHandler {
    val callbacks: LinkCallbacks
}

interface LinkCallbacks {
    val onLinkClick: Any?
}

/** Kind 7: a monitoring SDK's view monitor, its context, core and global attributes. */
interface RumMonitor {
    fun currentContext(): RumContext
    val core: RumCore
    val globalAttributes: MutableMap<String, Any?>
}

interface RumCore {
    fun update(update: ContextUpdate, feature: String)
}

class ContextUpdate(val monitor: RumMonitor, val context: RumContext, val kind: Int)

interface AttributesEvent {
    val attributes: Map<String, Any?>
}

class RumContext {
    companion object {
        fun copyWith(
            context: RumContext, a: Any?, b: Boolean, c: Any?, d: Any?, e: Any?, f: Any?, g: Int, h: Int, i: Int,
            j: Any?, k: Any?, l: Long, m: Long, mask: Int,
        ): RumContext = TODO("the monitoring SDK's context copy is not in the tree")
    }
}

/** Kind 8: a holder of window-attach callbacks. */
interface WindowHolder {
    val callbacks: Any?
}

/** Kinds 12-14: events and sources of list items and listeners. */
interface ItemEvent

interface ItemSource {
    val text: Any?
}

interface ListenerHolder {
    val onEvent: (ListenerEvent) -> Any?
}

interface ListenerEvent

/** Kind 16: a registration of a listener with its owner, which stops once it has none. */
interface ListenerRegistration {
    val owner: ListenerOwner
}

interface ListenerOwner {
    val lock: Any
    val listeners: Any
    fun stop()
}

interface ListenerRef

/** Kind 18: a folder. */
interface FolderRef {
    val folder: File
}

/** Kind 19: rows of entries made into models with settings. */
interface RowEntry

interface Settings

class EntryModel {
    companion object {
        fun from(entry: RowEntry, settings: Settings): EntryModel = TODO("the entry model is not in the tree")
    }
}

/** Kind 24: a button's function registry and the wrapper it takes. */
interface ButtonHolder {
    val registry: Any?
}

interface FunctionRegistry {
    fun register(wrapper: FunctionWrapper)
}

class FunctionWrapper(val kind: Int, val block: (Any?) -> Any?)

/** Kinds 26, 28: a consent request, who requests it, and the store that finishes it. */
interface ConsentRequest

interface ConsentRequester {
    fun request(request: ConsentRequest)
}

interface ConsentStore {
    fun finish(request: ConsentRequest, flag: Boolean)
}

/** Kind 27: a value read for a key from a node. */
interface FontFamily

object Rotation {
    val KEY: Any get() = TODO("the key is not in the tree")
}

object ValueReader {
    fun read(node: FontFamily, key: Any): Any? = TODO("the reader is not in the tree")
}

/** The default kind: a themed context and a link container. */
abstract class ThemedContext(base: Context) : ContextWrapper(base)

abstract class LinkContainer(context: Context) : LinearLayout(context)
