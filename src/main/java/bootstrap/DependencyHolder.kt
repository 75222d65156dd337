/*
 * Bundles an optional initialization configuration with the settings service, task dispatcher and
 * logger in one immutable holder.
 */
package bootstrap

import app.imagedb.ActionModel
import logging.Logger2
import scheduling.TaskRunner
import settings.SettingsService

class DependencyHolder(
    val initializationConfiguration: ActionModel?,
    val settingsService: SettingsService,
    val dispatcher: TaskRunner,
    val logger: Logger2,
)
