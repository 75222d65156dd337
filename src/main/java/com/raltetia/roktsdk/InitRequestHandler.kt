package com.raltetia.roktsdk

import config.RoktSdkConfig
import diagnostic.DiagnosticErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import model.InitData
import de.DiagnosticRepository
import de.InitRepository

/**
 * Handles the initialization process for the Rokt SDK.
 *
 * This class is responsible for fetching initial configuration data, downloading fonts,
 * and setting up other necessary resources required for the SDK to function correctly.
 *
 * @param roktInitRepository The repository for fetching initialization data.
 * @param diagnosticRepository The repository for handling diagnostic events and errors.
 * @param fontManager The manager for handling font downloads and icons.
 * @param roktSdkConfig The central configuration store for the SDK.
 */
internal class InitRequestHandler(
    private val roktInitRepository: InitRepository,
    private val diagnosticRepository: DiagnosticRepository,
    private val fontManager: FontManager,
    private val roktSdkConfig: RoktSdkConfig,
) {
    /**
     * Initializes the Rokt SDK.
     *
     * This suspend function performs the following steps:
     * 1. Fetches initialization data (e.g., fonts, icons) from the repository.
     * 2. Downloads any fonts that are not already available locally.
     * 3. Sets up Rokt's icons.
     * 4. Updates the SDK configuration with the fetched data.
     *
     * If fetching fails, the SDK state is marked as failed and a diagnostic is sent.
     *
     * @param fontPostScriptNames A set of font post script names that are already available or being downloaded,
     *                            to avoid redundant downloads.
     * @param fontFilePathMap Fonts already stored locally, keyed by post script name; these are not downloaded
     *                        again and are passed on in the result.
     * @return A [Flow] that emits an [InitData] object containing font file paths and a map of downloaded fonts.
     */
    suspend fun init(
        fontPostScriptNames: Set<String>,
        fontFilePathMap: Map<String, String>
    ): Flow<InitData> =
        roktInitRepository.getInit()
            .catch { e ->
                roktSdkConfig.state = State.FAILED
                // The catch emits nothing, so a failed fetch never reaches the map below and the
                // flow completes without any InitData.
                diagnosticRepository.sendDiagnostics(DiagnosticErrorType.INIT, e.stackTraceToString())
            }.map { list ->
                roktSdkConfig.state = State.SUCCEEDED
                roktSdkConfig.status = list.status
                list.version?.let {
                    roktSdkConfig.version = it.toInt()
                }
                // A font counts as known if it is already being downloaded or already stored
                // locally.
                val knownFontNames = fontPostScriptNames.plus(fontFilePathMap.keys)
                // Stays null when the response has no font list, and InitData then carries null
                // for downloaded fonts.
                val fonts: Map<String, String>? =
                    list.fonts?.let { fonts ->
                        val notDownloadedFonts = fonts.filterNot {
                            // For example, with response fonts A, B and C, where A is being
                            // downloaded and B is stored, only C is left to download.
                            knownFontNames.contains(it.postScriptName)
                        }
                        fontManager.downloadFonts(notDownloadedFonts)
                    }

                fontManager.setUpRoktIcons()
                roktSdkConfig.iconPaths.putAll(list.iconPaths)
                // Locally stored fonts are passed through unchanged, separate from the newly
                // downloaded ones.
                InitData(fontFilePathMap, fonts)
            }
}
