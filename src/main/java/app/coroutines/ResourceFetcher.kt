/*
 * Loads languages, a rule set or a vendor list through an ETag-aware repository and decodes the
 * JSON responses. Each public constructor fixes kind by the source type: 0 for MultiHandler, 1 for
 * RuleSetApi and 2 for VendorListApi, and kind picks the cache key. Each fetch hands a request job
 * to the inherited fetchWithEtag or fetchBody, casts the result and parses it with the shared Json
 * instance.
 */
package app.coroutines

import app.core3.MultiHandler
import app.api.RuleSetApi
import app.cache.EtagCacheStorage
import app.network.EtagRepository
import app.network.error.SessionException
import app.vendor.VendorListApi
import com.usercentrics.sdk.v2.language.data.LanguageData
import com.usercentrics.sdk.v2.ruleset.data.RuleSet
import com.usercentrics.tcf.core.model.gvl.VendorList
import kotlinx.serialization.json.Json

class ResourceFetcher private constructor(
    val kind: Int,
    val source: Any,
    jsonParser: JsonParser,
    logger: Logger2,
    cacheStorage: EtagCacheStorage,
    networkStrategy: NetworkStrategy,
) : EtagRepository(logger, cacheStorage, networkStrategy) {

    constructor(
        source: VendorListApi,
        jsonParser: JsonParser,
        logger: Logger2,
        cacheStorage: EtagCacheStorage,
        networkStrategy: NetworkStrategy,
    ) : this(2, source, jsonParser, logger, cacheStorage, networkStrategy)

    constructor(
        source: MultiHandler,
        jsonParser: JsonParser,
        logger: Logger2,
        cacheStorage: EtagCacheStorage,
        networkStrategy: NetworkStrategy,
    ) : this(0, source, jsonParser, logger, cacheStorage, networkStrategy)

    constructor(
        source: RuleSetApi,
        jsonParser: JsonParser,
        logger: Logger2,
        cacheStorage: EtagCacheStorage,
        networkStrategy: NetworkStrategy,
    ) : this(1, source, jsonParser, logger, cacheStorage, networkStrategy)

    /**
     * Kind 2, or any value other than 0 and 1, maps to the vendor list key.
     */
    override fun cacheKey(): String = when (kind) {
        0 -> "languages"
        1 -> "ruleSet"
        else -> "tcf-vendorlist"
    }

    private val json: Json = JsonHolder.json


    @Throws(SessionException::class)
    suspend fun fetchLanguages(settingsId: String, version: String, isNetworkRequest: Boolean): LanguageFetchResult {
        // The job reads this fetcher's cached headers and calls the MultiHandler source.
        val restResponse = fetchWithEtag(isNetworkRequest) { FetchRequestJob(this, settingsId, version).run() }
        restResponse as RestResponse
        val parsed = json.decodeFromString<LanguageData>(restResponse.body)
        // The flag is true for any network request or any 200 status, so with isNetworkRequest
        // false and status 304 it is false.
        return LanguageFetchResult(
            parsed.a,
            restResponse.metadata(),
            isNetworkRequest || restResponse.statusCode == 200
        )
    }

    @Throws(SessionException::class)
    suspend fun fetchRuleSet(settingsId: String, isNetworkRequest: Boolean): Pair<RuleSet, Any?> {
        val restResponse = fetchWithEtag(isNetworkRequest) { RuleSetRequestJob(this, settingsId).run() }
        restResponse as RestResponse

        val ruleSet = json.decodeFromString<RuleSet>(restResponse.body)
        return Pair(ruleSet, restResponse.metadata())
    }

    @Throws(SessionException::class)
    suspend fun fetchVendorList(): VendorList {
        // Passes false to fetchBody and expects a raw String body, unlike the other two fetches,
        // which get a RestResponse.
        val vendorListResponse = fetchBody(false) { VendorListRequestJob(this).run() }
        vendorListResponse as String

        return json.decodeFromString<VendorList>(vendorListResponse)
    }
}
