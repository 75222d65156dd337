/*
 * Fetches language data for a settings ID and version, passing along the owner's cached headers.
 */
package app.coroutines

import app.core3.MultiHandler

class FetchRequestJob(
    private val owner: ResourceFetcher,
    private val settingsId: String,
    private val version: String
) {
    suspend fun run(): Any? {
        val cachedEtag = owner.cachedHeaders()
        // The cast throws ClassCastException unless the owner was built with a MultiHandler
        // source.
        val restApi = owner.source as MultiHandler
        return restApi.fetchLanguages(settingsId, version, cachedEtag)
    }
}
