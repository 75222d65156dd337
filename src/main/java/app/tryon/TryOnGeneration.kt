/*
 * Caches one Room database and one TryOnApi, and reuses each only while the same application
 * context or configuration object is passed, compared by identity. run builds a fresh
 * PhotoRepository per call and collects TryOnFlow. Each outcome passes through store, which
 * downloads and records results, before Dart and the caller's collector see it. history queries
 * again whenever Room reports that generated_images changed, so store's inserts reach the history
 * screen.
 */
package app.tryon

import android.content.Context
import android.net.Uri
import androidx.room.Room
import app.cache.LocalCache
import app.bridge2.AddGeneratedImagesAction
import app.bridge2.AddUploadedImages
import app.configuration.ZentenixConfiguration
import app.dataprovider.PlatformZentenixHistoryImage
import app.error.model.PlatformZentenixError
import app.images.ImageRecord
import app.productui.ProductUi
import app.tryon.api.ClientProvider
import app.tryon.api.PhotoStorage
import app.tryon.api.TryOnApi
import app.tryon.model.LocalPhoto
import app.tryon.model.OperationException
import app.tryon.model.TryOnError
import app.tryon.model.TryOnFailure
import app.tryon.model.TryOnResult
import app.tryonholders.ZentenixTryOnConfigurationHolder
import com.zentenix.fashionsdk.tryon.compose.data.internal.database.AppDatabase
import com.zentenix.flutter.fashionsdk.ZentenixFashionSdkPlugin
import executor.OperationExecutor
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import service.OperationService
import registry.SdkRegistry
import java.io.File

/**
 * Runs a try-on from the screen: the flow against the server, then the results downloaded and
 * stored in the database that the history screen reads. A failure is also sent to Dart. With Dart's
 * data provider, the user's consent is asked first and the new images are sent to it.
 */
object TryOnGeneration {
    private var database: Pair<Context, AppDatabase>? = null
    private var api: Pair<ZentenixConfiguration, TryOnApi>? = null

    /**
     * Synchronized so concurrent callers cannot build two Room instances over the same file.
     */
    @Synchronized
    fun database(context: Context): AppDatabase = database?.takeIf { it.first === context.applicationContext }?.second
        ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "zentenix.db").build()
            .also { database = context.applicationContext to it }

    /**
     * A different configuration object gets a new ClientProvider, so its HTTP client and cached
     * JWT start over.
     */
    @Synchronized
    fun api(configuration: ZentenixConfiguration): TryOnApi = api?.takeIf { it.first === configuration }?.second
        ?: TryOnApi(ClientProvider(configuration)).also { api = configuration to it }

    /** The stored results, newest first, again after each change. */
    fun history(context: Context): Flow<List<ImageRecord>> {
        val db = database(context)
        return db.invalidationTracker.createFlow("generated_images").map { db.generatedImagesDao().all() }.flowOn(Dispatchers.IO)
    }

    /** The downloaded image of a stored result. */
    fun resultFile(context: Context, id: String) = File(LocalCache(context).results, "$id.jpg")

    suspend fun run(context: Context, configuration: ZentenixConfiguration, product: ProductUi, photo: Uri, collector: FlowCollector<TryOnOutcome>) {
        val plugin = ZentenixFashionSdkPlugin.current
        val dataProvider = ZentenixTryOnConfigurationHolder.configuration?.dataProvider
        // With a data provider and no consent yet, the run ends without emitting anything unless
        // the plugin grants consent; a null plugin counts as refusal.
        if (dataProvider != null && !dataProvider.isUserConsentObtained && plugin?.obtainUserConsent(emptyList()) != true) return
        val api = api(configuration)
        val cache = LocalCache(context)
        // A missing eventTracker makes the !! throw before anything is emitted.
        val repository = PhotoRepository(SdkRegistry.eventTracker!!, cache, OperationExecutor(OperationService(api)), PhotoStorage(context, cache, api), api)
        TryOnFlow(repository, LocalPhoto(photo, product.skuId, product.catalogName)).collect { outcome ->
            val stored = if (outcome is TryOnResult) store(context, api, outcome) else outcome
            if (stored is TryOnError) plugin?.sendError(PlatformZentenixError(stored.failure.errorType))
            // Images go to Dart only in data-provider mode, and only once they have been
            // downloaded and stored.
            if (stored is TryOnResult && dataProvider != null) {
                plugin?.send(AddUploadedImages(arrayListOf(PlatformZentenixHistoryImage(stored.uploadedImageId, stored.uploadedImageUrl))))
                plugin?.send(AddGeneratedImagesAction(product.skuId, ArrayList(stored.images.map { PlatformZentenixHistoryImage(it.imageId, it.imageUrl) })))
            }
            collector.emit(stored)
        }
    }

    /**
     * Saves each image as <imageId>.jpg in the results cache, then inserts all records in one
     * call; files written before a failure are kept.
     */
    private suspend fun store(context: Context, api: TryOnApi, result: TryOnResult): TryOnOutcome = try {
        withContext(Dispatchers.IO) {
            for (image in result.images) {
                resultFile(context, image.imageId).writeBytes(api.clientProvider.httpClient.value.get(image.imageUrl).body<ByteArray>())
            }
            database(context).generatedImagesDao().insert(result.images.map { ImageRecord(it.imageId, it.imageUrl) })
        }
        result
    } catch (e: CancellationException) {
        // Rethrown so that cancellation stops the collection rather than being reported as a
        // download failure.
        throw e
    } catch (e: Exception) {
        // Any other failure, HTTP errors from expectSuccess included, becomes
        // DOWNLOAD_RESULT_FAILED with the original exception.
        TryOnError(TryOnFailure.DOWNLOAD_RESULT_FAILED, OperationException(TryOnFailure.DOWNLOAD_RESULT_FAILED, e.message, e))
    }
}
