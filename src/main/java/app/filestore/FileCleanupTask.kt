/*
 * Deletes a feature's stored files when run. Mode 0 removes only the anonymous id key file, and
 * any other mode deletes what the feature directory lists. Both paths take the FeatureFileContext
 * from the owner, resolve paths through its writer, and pass its internal logger to each file
 * operation.
 */
package app.filestore

import app.core3.WorkStore
import fileext.delete
import fileext.exists
import fileext.listFiles

public class FileCleanupTask(
    val owner: WorkStore,
    val mode: Int, // 0 = anonymous id file, anything else = contents of the feature directory
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Throws ClassCastException if callAdapterFactories holds anything other than a
                // FeatureFileContext.
                val context = owner.callAdapterFactories as FeatureFileContext
                val anonymousIdFile = context.writer.resolveKeyFile(
                    context.featureDir,
                    context.featureName,
                    "anonymous_id_key"
                )
                if (anonymousIdFile.exists(context.internalLogger)) {
                    anonymousIdFile.delete(context.internalLogger)
                }
            }
            else -> {
                val context = owner.callAdapterFactories as FeatureFileContext
                val featureFile = context.writer.resolveFeatureFile(context.featureDir, context.featureName)
                if (featureFile.exists(context.internalLogger)) {
                    // Only direct children are deleted. A null listing is skipped and the
                    // directory itself is kept.
                    val subFiles = featureFile.listFiles(context.internalLogger)
                    if (subFiles != null) {
                        for (subFile in subFiles) {
                            subFile.delete(context.internalLogger)
                        }
                    }
                }
            }
        }
    }
}
