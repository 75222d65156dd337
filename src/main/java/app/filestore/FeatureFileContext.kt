package app.filestore

import com.google.android.gms.internal.measurement.T1_2
import logging.InternalContext
import settings.Config
import storage.FileWriter
import java.io.File

/**
 * The two constructors differ only in the config type they accept, and both assign every field.
 */
class FeatureFileContext {
    val writer: FileWriter
    val featureName: String
    val featureDir: File
    val internalLogger: InternalContext
    /**
     * Stored as Any, so a reader must cast back to the T1_2 or Config it was built with.
     */
    val config: Any

    /**
     * Creates a context holding a [T1_2] config.
     *
     * @param writer the file writer implementation to use.
     * @param featureName the name of the feature to use the file context for.
     * @param featureDir the root feature directory for the feature.
     * @param internalLogger the internal logger.
     * @param config the config to keep.
     */
    constructor(
        writer: FileWriter,
        featureName: String,
        featureDir: File,
        internalLogger: InternalContext,
        config: T1_2,
    ) {
        this.writer = writer
        this.featureName = featureName
        this.featureDir = featureDir
        this.internalLogger = internalLogger
        this.config = config
    }

    /**
     * Creates a context holding a [Config].
     *
     * @param writer the file writer implementation to use.
     * @param featureName the name of the feature to use the file context for.
     * @param featureDir the root feature directory for the feature.
     * @param internalLogger the internal logger.
     * @param config the config to keep.
     */
    constructor(
        writer: FileWriter,
        featureName: String,
        featureDir: File,
        internalLogger: InternalContext,
        config: Config,
    ) {
        this.writer = writer
        this.featureName = featureName
        this.featureDir = featureDir
        this.internalLogger = internalLogger
        this.config = config
    }

    companion object {
        @JvmField
        val EMPTY_BYTES = ByteArray(0)
    }
}
