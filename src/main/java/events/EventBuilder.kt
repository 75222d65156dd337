/*
 * Serves two roles over one set of untyped fields. As a builder it collects event values, and
 * build() checks five of them before casting all ten into a UiState. As an InfoProvider, its
 * build* methods read the same fields, unwrapping some as Lazy values and casting others directly.
 * addMetadata expects autoMetadata to already hold a HashMap, and buildMetadataStoreWith reads
 * eventID and eventMillis as a Config and a DaoHolder. The role depends on what the fields were
 * set to, so values stored for one role fail the casts of the other.
 */
package events

import android.content.Context
import app.message.Config
import app.tryon.storage.DaoHolder
import conversation.StorageFactory
import app.data.ObjectHolder
import keystore.KeyProvider
import metadata.MetadataStore
import model.Priority
import options.Options
import provider.InfoProvider
import app.model2.ConfigUtils
import java.util.HashMap

// The same fields hold either the event's builder values or lazily computed provider values.
class EventBuilder() : InfoProvider {
    /**
     * All fields start null and are typed Any?, so a value of the wrong type is only caught as a
     * ClassCastException when a build method casts it.
     */
    var transportName: Any? = null
    var encodedPayload: Any? = null
    var priority: Any? = null
    var eventID: Any? = null
    var eventMillis: Any? = null
    var uptimeMillis: Any? = null
    var autoMetadata: Any? = null
    var reactNativeVersion: Any? = null
    var mobileMetaData: Any? = null
    var extraMetaData: Any? = null

    /**
     * Parameters come in a different order than the fields are declared, but each is assigned by
     * name, so the order only matters to callers.
     */
    constructor(
        transportName: Any?,
        eventID: Any?,
        priority: Any?,
        reactNativeVersion: Any?,
        encodedPayload: Any?,
        eventMillis: Any?,
        uptimeMillis: Any?,
        autoMetadata: Any?,
        mobileMetaData: Any?,
        extraMetaData: Any?,
    ) : this() {
        this.transportName = transportName
        this.eventID = eventID
        this.priority = priority
        this.reactNativeVersion = reactNativeVersion
        this.encodedPayload = encodedPayload
        this.eventMillis = eventMillis
        this.uptimeMillis = uptimeMillis
        this.autoMetadata = autoMetadata
        this.mobileMetaData = mobileMetaData
        this.extraMetaData = extraMetaData
    }

    /**
     * Changes the existing map in place rather than replacing it; a null autoMetadata throws, and
     * a value that is not a HashMap fails the cast.
     */
    fun addMetadata(key: String?, value: String?) {
        @Suppress("UNCHECKED_CAST")
        val metadata = autoMetadata as HashMap<String?, String?>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        metadata[key] = value
    }

    /**
     * Each Lazy-backed getter computes its value on first access and then returns the cached
     * result; a null or non-Lazy field throws on the cast.
     */
    override fun buildPriority(): Priority? = (priority as Lazy<*>).value as Priority?

    override fun buildBytes(): String? = (encodedPayload as Lazy<*>).value as String?

    override fun buildAutoMetadata(): String? = (autoMetadata as Lazy<*>).value as String?

    override fun buildNDKUsage(): String? = (reactNativeVersion as Lazy<*>).value as String?

    override fun buildMobileMetaData(): String? = (mobileMetaData as Lazy<*>).value as String?

    override fun buildExtraMetaData(): Int? = (extraMetaData as Lazy<*>).value as Int?

    override fun buildEventID(): String? = eventID as String?

    override fun buildEventsMillis(): String? = eventMillis as String?

    override fun buildTransportBackend(): String? = transportName as String?

    override fun buildUptimeMillis(): String? = uptimeMillis as String?

    fun build(): UiState {
        // Every missing required field is appended with a leading space so one exception names
        // them all, e.g. a null transportName and uptimeMillis give "Missing required properties:
        // transportName uptimeMillis".
        var SOURCES = ""
        if (transportName == null) {
            SOURCES += " transportName"
        }
        if (encodedPayload == null) {
            SOURCES += " encodedPayload"
        }
        if (eventMillis == null) {
            SOURCES += " eventMillis"
        }
        if (uptimeMillis == null) {
            SOURCES += " uptimeMillis"
        }
        if (autoMetadata == null) {
            SOURCES += " autoMetadata"
        }
        if (!SOURCES.isEmpty()) {
            throw IllegalStateException("Missing required properties:$SOURCES")
        }
        // Only the five fields checked above are guaranteed non-null, so priority,
        // reactNativeVersion, eventID, mobileMetaData and extraMetaData may pass through as null.
        @Suppress("UNCHECKED_CAST")
        return UiState(transportName as String, priority as Int?,
                encodedPayload as EncodedPayload, eventMillis as Long, uptimeMillis as Long,
                autoMetadata as HashMap<String?, String?>,
                reactNativeVersion as Int?, eventID as String?, mobileMetaData as ByteArray?,
                extraMetaData as ByteArray?)
    }

    /**
     * Here eventID must hold a Config and eventMillis a DaoHolder, not the event values that
     * build() expects.
     */
    fun buildMetadataStoreWith(): ObjectHolder {
        val app = (eventID as Config).app
        val daoHolder = eventMillis as DaoHolder
        // Embedding the app id in the name gives each app its own metadata storage.
        val APP_IDNTIFIER = "zendesk.conversationkit.app." + app.id + ".metadata"
        val storageFactory = daoHolder.storageFactory as StorageFactory
        val keyProvider = KeyProvider(storageFactory)
        val label = daoHolder.label as String

        val initializeMetadataStore = ConfigUtils.createStorage(
                APP_IDNTIFIER,
                daoHolder.context as Context,
                keyProvider,
                label
            )
        val storageOneSignal = MetadataStore(initializeMetadataStore)
        Options(13)

        val holder = ObjectHolder()
        holder.value = storageOneSignal
        return holder

    }

}
