/*
 * Two warning callbacks; each writes the same fixed tag and message whatever argument it receives.
 */
package app.velvelor

import zendesk.logger.Logger

internal val urlUpdatedLogger: (String) -> Unit = { Logger.w("VelveLorRendering", "onUrlUpdated == null") }

internal val webSdkTitleLogger: (String?) -> Unit = { Logger.w("VelveLorRendering", "onWebSdkUpdateTitle == null") }
