/*
 * Prepares images for upload and assembles the conversation kit runtime. The image path reads a
 * content URI, shrinks the image so its longer side is at most 1500 px, and encodes it as JPEG at
 * quality 65. When saving, it writes those bytes to the cache directory and copies the source's
 * EXIF orientation onto the copy. The setup path fills an EventLoggerFactory with host, device,
 * storage and transport details, then reuses its fields to build the connectivity monitor,
 * SettingsManager, ConversationSession and ConversationKitStore. Two separate SupervisorJob scopes
 * back the scope holder and the store, and the store receives Idle, then PreferenceQuery, before
 * the handle is returned.
 */
package app.media

import android.app.Service
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager

import androidx.exifinterface.media.ExifInterface

import app.core3.ScopeHolder
import app.message.Config
import app.tryon.storage.DaoHolder

import callbacks.ConversationKitCallbacks

import connectivity.ConnectivityListener

import conversation.ClientDtoProvider
import conversation.ConversationEffects
import conversation.ConversationKitStore
import conversation.HostAppInfo
import conversation.Idle
import conversation.PreferenceQuery
import conversation.StorageFactory

import conversationkit.ConnectionState
import conversationkit.ConversationKitHandle
import conversationkit.ConversationKitSettings

import converter.JsonConverters

import http.MediaTypes

import imageloading.SettingsManager

import imaging.Failure
import imaging.ImageSpec
import imaging.Success

import jsonsupport.JsonProvider

import locale.LocaleProvider

import logging.EventLoggerFactory

import network.OperationDao
import network.SourceImageDao

import registry.CoreRegistryMap

import services.ServiceLocator

import session.ConversationSession

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds only a Context; the cache directories, content resolver and package manager used below all
 * come from it.
 */
class ConversationKitSetup {
  val context: Context

  /**
   * The marker byte is not read; the context is stored exactly as passed.
   */
  constructor(context: Context, marker: Byte) {
    this.context = context
  }

  /**
   * Keeps the service's application context, so the instance does not hold the service itself.
   */
  constructor(service: Service) {
    context = service.applicationContext
  }

  constructor(kind: Int, context: Context) {
    // Kind 3 keeps the application context, every other kind the given one
    this.context = when (kind) {
      3 -> context.applicationContext
      else -> context
    }
  }

  /**
   * Returns the upload cache directory.
   */
  fun getUploadCacheDir(): File =
    File(context.cacheDir.path + File.separator + "upload_cache")

  /**
   * Loads and compresses an image for upload.
   *
   * Reads the image from the URI, scales it down to at most 1500 px on its longer side
   * while keeping the aspect ratio, and compresses it to JPEG at quality 65.
   *
   * @param imageUri URI of the image to load and compress
   * @param imageSpec image settings of the upload
   * @return Byte array of compressed JPEG image
   */
  @Throws(FileNotFoundException::class)
  fun loadAndCompressImage(imageUri: Uri, imageSpec: ImageSpec): ByteArray {
    val inputStream = context.contentResolver.openInputStream(imageUri)
    // use closes the content stream once decoding ends, so the stream is released before scaling
    // starts.
    val bitmap = inputStream.use { BitmapFactory.decodeStream(BufferedInputStream(it)) }
    // Only images wider or taller than 1500 px are scaled; smaller ones are compressed at their
    // own size.
    val scaledBitmap = if (bitmap.width > 1500 || bitmap.height > 1500) {
      val width = bitmap.width
      val height = bitmap.height
      // Integer math keeps the ratio: 3000x2000 becomes 1500x1000, and 2000x4000 becomes 750x1500.
      // A square 2000x2000 takes the else branches and yields 1500x1500, and 1000x3001 truncates
      // to 499x1500.
      val newWidth = if (width > height) 1500 else width * 1500 / height
      val newHeight = if (width > height) height * 1500 / width else 1500
      // filter set to false means no bilinear filtering is applied while shrinking.
      Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
    } else {
      bitmap
    }

    val outputStream = ByteArrayOutputStream()
    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 65, outputStream)

    return outputStream.toByteArray()
  }

  /**
   * Saves a compressed copy of an image to the cache directory.
   *
   * First compresses the image, then copies the EXIF orientation tag of the source
   * image to the saved file.
   *
   * @param filename Name for the saved file
   * @param selectedImageUri Source image URI
   * @param imageSpec image settings of the upload
   * @return Success with the saved file URI, or Failure
   */
  suspend fun saveRotatedImage(
    filename: String,
    selectedImageUri: Uri,
    imageSpec: ImageSpec,
  ): Any {
    return try {
      // Creates the cache directory if it is missing; a failed mkdirs or a SecurityException
      // yields null, which becomes Failure on the next line.
      val uploadDir = context.cacheDir.absolutePath.let {
        try {
          File(it).let { dir ->
            if (dir.exists() || dir.mkdirs()) dir else null
          }
        } catch (e: SecurityException) {
          null
        }
      }
      val file = uploadDir?.let { File(it, filename) } ?: return Failure()
      // Decoding and compression run on the caller's dispatcher, since only the write is moved to
      // Dispatchers.IO; a FileNotFoundException here reaches the outer catch and returns Failure.
      val imageData = loadAndCompressImage(selectedImageUri, imageSpec)
      // A write error gives false instead of throwing, so the EXIF step is skipped and Failure is
      // returned.
      val savedSuccessfully = withContext(Dispatchers.IO) {
        try {
          file.writeBytes(imageData)
          true
        } catch (e: IOException) {
          false
        }
      }

      // Handle EXIF orientation
      if (savedSuccessfully) {
        // The source is opened again because the first stream was closed after decoding. If it has
        // no Orientation tag, saveAttributes is not called and the saved file is left unchanged.
        context.contentResolver.openInputStream(selectedImageUri)?.use { input ->
          val exif = ExifInterface(input)
          ExifInterface(file).apply {
            exif.getAttribute("Orientation")?.let { value ->
              setAttribute("Orientation", value)
              saveAttributes()
            }
          }
        }
      }

      // The result is either Success with a file URI or Failure, returned as Any, so callers must
      // check its type.
      if (savedSuccessfully) {
        Success(Uri.fromFile(file))
      } else {
        Failure()
      }
    } catch (e: Exception) {
      e.toString()
      // Any exception, from decoding, EXIF handling or elsewhere, is reduced to a bare Failure
      // without its cause.
      Failure()
    }
  }

  /**
   * Builds the conversation kit components, starts the store and returns its handle.
   */
  suspend fun initConversationKit(
    settings: ConversationKitSettings,
    session: Config,
  ): ConversationKitHandle {
    // The factory also serves as the shared holder for this setup: later steps read its fields,
    // such as transportName, hostAppInfo and restClientFactory, so each must be assigned before it
    // is read.
    val eventLoggerFactory = EventLoggerFactory()
    eventLoggerFactory.config = session
    eventLoggerFactory.cacheDir = File(context.cacheDir, "zendesk.conversationkit")
    eventLoggerFactory.localeProvider = LocaleProvider(context)
    // This string is also sent as the x-smooch-sdk header and passed to ClientDtoProvider.
    eventLoggerFactory.transportName = "3.6.0"

    // Host app and device details
    val manufacturer = Build.MANUFACTURER ?: ""
    val model = Build.MODEL ?: ""
    val osVersion = Build.VERSION.RELEASE ?: ""
    val packageManager = context.packageManager
    val packageName = context.packageName ?: ""
    var versionName = ""
    // If the package is not found, the version name stays empty and the User-Agent header then
    // ends in a bare slash.
    try {
      versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
      // The version name stays empty
    }
    // A null installer becomes an empty string, like every other text field of HostAppInfo.
    val installerPackageName = packageManager.getInstallerPackageName(packageName) ?: ""
    val appName = packageManager.getApplicationLabel(context.applicationInfo).toString()
    // The safe cast gives an empty carrier name when no TelephonyManager is returned.
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val carrierName = telephonyManager?.networkOperatorName ?: ""
    val hostAppInfo = HostAppInfo(
      packageName,
      installerPackageName,
      appName,
      versionName,
      manufacturer,
      model,
      osVersion,
      carrierName,
    )
    eventLoggerFactory.hostAppInfo = hostAppInfo

    val json = JsonProvider.json
    // Storage is keyed by session.storage.id.
    eventLoggerFactory.storageFactory = DaoHolder(context, StorageFactory(), session.storage.id)
    eventLoggerFactory.clientDtoProvider = ClientDtoProvider(
      eventLoggerFactory.transportName,
      hostAppInfo,
      eventLoggerFactory.localeProvider,
    )
    // Kind 2 keeps the context as given. The same instance goes to both the factory and the
    // OperationDao.
    val restClientFiles = ConversationKitSetup(2, context)
    eventLoggerFactory.restClientFiles = restClientFiles

    // Transport & networking
    val headers = setOf(
      "x-smooch-appname" to suspend { eventLoggerFactory.hostAppInfo.appName },
      "x-smooch-sdk" to suspend { eventLoggerFactory.transportName },
      "User-Agent" to suspend {
        "${eventLoggerFactory.hostAppInfo.appName}/${eventLoggerFactory.hostAppInfo.versionName}"
      },
    )
    val converterFactory = JsonConverters.create(json, MediaTypes.parse("application/json"))
    val restClientFactory = OperationDao()
    // The header values are suspend lambdas that read eventLoggerFactory when invoked rather than
    // fixed strings; User-Agent becomes appName/versionName, for example Notes/2.1.
    restClientFactory.headers = headers
    restClientFactory.restClientFiles = restClientFiles
    restClientFactory.cacheDir = eventLoggerFactory.cacheDir
    restClientFactory.converterFactory = converterFactory
    eventLoggerFactory.restClientFactory = restClientFactory
    // This manager is shared with settingsRepository below.
    eventLoggerFactory.connectivityManager = ServiceLocator.getSystemService(
      context,
      ConnectivityManager::class.java,
    )

    val coroutineScope = CoroutineScope(
      Dispatchers.Default + SupervisorJob()
    )
    // store first holds a fresh StorageFactory and is replaced by the real ConversationKitStore
    // once that store is built.
    val scopeHolder = ScopeHolder(0)
    scopeHolder.scope = coroutineScope
    scopeHolder.store = StorageFactory()

    val settingsRepository = SourceImageDao()
    settingsRepository.connectivityManager = eventLoggerFactory.connectivityManager
    settingsRepository.connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    settingsRepository.networkCallback = ConnectivityListener(settingsRepository, 1)
    settingsRepository.registered = AtomicBoolean(false)
    // running() is called only after every field above has been assigned, starting from the
    // DISCONNECTED state.
    settingsRepository.running()

    // This result goes only to capabilityStore; the session below gets its own calculateInternal()
    // call.
    val internals = eventLoggerFactory.calculateInternal()
    val capabilityStore = SettingsManager(0)
    capabilityStore.restClientFactory = eventLoggerFactory.restClientFactory
    capabilityStore.scopeHolder = scopeHolder
    capabilityStore.storageFactory = eventLoggerFactory.storageFactory
    capabilityStore.clientDtoProvider = eventLoggerFactory.clientDtoProvider
    capabilityStore.restClientFiles = eventLoggerFactory.restClientFiles
    capabilityStore.connectionMonitor = settingsRepository
    capabilityStore.internals = internals
    capabilityStore.conversationKitSettings = settings
    capabilityStore.config = session

    val coreRegistry = CoreRegistryMap()
    coreRegistry.settings = capabilityStore
    coreRegistry.localeProvider = eventLoggerFactory.localeProvider

    // Conversation and store
    val storeScope = CoroutineScope(
      Dispatchers.Default + SupervisorJob()
    )
    // The store runs in its own SupervisorJob scope, separate from coroutineScope in scopeHolder,
    // so the two scopes can be cancelled independently.
    val storageFactory = eventLoggerFactory.storageFactory
    val messageStore = storageFactory.messageStore()
    val appId = session.app.id
    // Builds the rest client for this app id and the session's base URL.
    val restClient = eventLoggerFactory.restClientFactory.addHeaders(appId, session.baseUrl)
    val paths = storageFactory.paths(appId)
    val eventStore = storageFactory.singleThreadDispatcher()
    val conversation = ConversationSession(
      settings,
      session,
      restClient,
      eventLoggerFactory.clientDtoProvider,
      paths,
      messageStore,
      eventStore,
      eventLoggerFactory.calculateInternal(),
    )
    // The effects and the session share the same messageStore.
    val effects = ConversationEffects(conversation, messageStore)

    val store = ConversationKitStore(
      settings,
      session,
      coreRegistry,
      storeScope,
      effects,
      settingsRepository,
    )
    // From here, components holding scopeHolder see the real store.
    scopeHolder.store = store

    // Idle is dispatched before PreferenceQuery, which carries settings.key.
    store.dispatch(Idle)
    store.dispatch(PreferenceQuery(settings.key))

    // The callbacks and the returned handle wrap the same store instance.
    val inboundSignals = ConversationKitCallbacks(store)
    return ConversationKitHandle(store, inboundSignals)
  }
}
