/*
 * Holds the dispatcher, mapper and data source behind InitRepository; MapResponseFlow reads its
 * data source.
 */
package app.events

import app.datasource.PlacementDataSource
import app.layout2.PlacementMapper
import de.InitRepository
import kotlinx.coroutines.CoroutineDispatcher

class ResponseRepository(
    val ioDispatcher: CoroutineDispatcher,
    val domainMapper: PlacementMapper,
    val datasource: PlacementDataSource
) : InitRepository
