/*
 * Holds the dispatcher, data source, mapper and session store that SendDiagnosticLogJob reads when
 * sending diagnostics.
 */
package app.events

import app.datasource.PlacementDataSource
import app.layout2.PlacementMapper
import de.DiagnosticRepository
import kotlinx.coroutines.CoroutineDispatcher

class LogSenderDependencies(
    val ioDispatcher: CoroutineDispatcher,
    val datasource: PlacementDataSource,
    val domainMapper: PlacementMapper,
    val sessionStore: SessionStore
) : DiagnosticRepository
